// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class LivingEntity extends Entity {
	private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
	private float health = getMaxHealth();
	private DamageSource lastDamageSource;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
	public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
	public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
	/**
	 * Always 20 here; Minecraft reads the max-health attribute.
	 */
	public float getMaxHealth() { return 20; }
	public float getHealth() { return health; }
	public DamageSource getLastDamageSource() { return lastDamageSource; }
	public boolean isPickable() { return !isRemoved(); }
	public boolean hurt(DamageSource source, float amount) {
		// Subtracts the full amount with no armour, invulnerability time or death handling, unlike
		// Minecraft.
		if (isRemoved() || health <= 0) { return false; }
		health = Math.max(0, health - amount);
		lastDamageSource = source;
		return true;
	}
	public void startUsingItem(InteractionHand hand) {
		var stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			useItemRemaining = stack.getUseDuration(this);
			usedHand = hand;
		}
	}
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }
	public InteractionHand getUsedItemHand() { return usedHand; }
	public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }
	public void releaseUsingItem() {
		if (!useItem.isEmpty()) { useItem.releaseUsing(level(), this, useItemRemaining); }
		stopUsingItem();
	}
	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}
	public void tick() {
		super.tick();
		if (isUsingItem()) {
			if (getItemInHand(usedHand) != useItem) {
				stopUsingItem();
			} else {
				useItem.onUseTick(level(), this, useItemRemaining);
				// Use never completes when the count reaches zero, unlike Minecraft, which then
				// calls completeUsingItem.
				--useItemRemaining;
			}
		}
	}
	protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	protected void readAdditionalSaveData(CompoundTag tag) { }
	protected void addAdditionalSaveData(CompoundTag tag) { }
}
