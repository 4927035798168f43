// Stand-in for Mojang's DataResult: a decoded/encoded value or an error message.
package com.mojang.serialization;
import java.util.*;
import java.util.function.*;
public final class DataResult<R> {
	private final R value;
	private final Error<R> error;
	private DataResult(R value, Error<R> error) {
		this.value = value;
		this.error = error;
	}
	public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, new Error<>(message)); }
	public boolean isSuccess() { return error == null; }
	public boolean isError() { return error != null; }
	public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }
	public Optional<Error<R>> error() { return Optional.ofNullable(error); }
	public R getOrThrow() {
		if (error != null) throw new IllegalStateException(error.message());
		return value;
	}
	public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return error == null ? success(f.apply(value)) : error(error.messageSupplier); }
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return error == null ? f.apply(value) : error(error.messageSupplier); }
	public record Error<R>(Supplier<String> messageSupplier) {
		public String message() { return messageSupplier.get(); }
	}
}
