/*
 * Callers size a move with wouldExtract or wouldReceive, then apply it with extract or receive,
 * whose TransferResult carries the amount moved.
 */
package com.gitlab.rentevan.epod.energy;

/**
 * Energy of a target as the platform exposes it; the would* calls only simulate.
 */
public interface EnergyAccess<T> {
	int stored(T target);

	int capacity(T target);

	TransferResult<T> extract(T target, int amount);

	int wouldExtract(T target, int amount);

	TransferResult<T> receive(T target, int amount);

	int wouldReceive(T target, int amount);

	boolean isValid(T target);

	record TransferResult<T>(T target, int amount) {
	}
}
