// Stand-in for Mojang's DataResult.
package com.mojang.serialization;
import java.util.function.*;
public final class DataResult<R> {
	private final R value;
	private final String error;
	private DataResult(R value, String error) {
		this.value = value;
		this.error = error;
	}
	/**
	 * An error here carries no partial result, unlike DFU's DataResult.
	 */
	static <R> DataResult<R> of(Supplier<R> work) {
		try {
			return new DataResult<>(work.get(), null);
		} catch (IllegalArgumentException e) {
			return new DataResult<>(null, e.getMessage());
		}
	}
	public boolean isSuccess() { return error == null; }
	public boolean isError() { return error != null; }
	public R getOrThrow() {
		if (error != null) throw new IllegalStateException(error);
		return value;
	}
}
