/*
 * Abstract energy store: subclasses supply rate, stored, capacity and the write in commit(int).
 * transfer() works out a limited amount, which Transfer.commit() then applies.
 */
package com.gitlab.rentevan.epod.energy;

/**
 * A store with a per-transfer rate; transfer takes a signed amount, positive to add and negative
 * to remove.
 */
public abstract class EnergyStorageBase {
	public abstract int rate();

	public abstract int stored();

	public abstract int capacity();

	public abstract void commit(int energy);

	/**
	 * What would move, limited by the rate, the room left and what is stored: at rate 256, 100 of
	 * 1000 stored and transfer(2000) gives 256, transfer(-2000) gives -100.
	 */
	public Transfer transfer(int energy) {
		return new Transfer(energy >= 0
			? Math.min(energy, Math.min(rate(), Math.max(0, capacity() - stored())))
			: -Math.min(-energy, Math.min(rate(), stored())));
	}

	public class Transfer {
		private final int amount;

		private Transfer(int amount) {
			this.amount = amount;
		}

		public int transferred() {
			return amount;
		}

		/**
		 * Writes stored() plus the amount through the outer commit; nothing changes until this is
		 * called.
		 */
		public int commit() {
			EnergyStorageBase.this.commit(stored() + amount);
			return amount;
		}
	}
}
