// Stand-in for Mojang's MapCodec: decodes/encodes a value from/to the entries of a plain map.
package com.mojang.serialization;
import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;
public abstract class MapCodec<A> {
	public abstract DataResult<A> read(Map<String, Object> map);
	/** The entries for value, in a new mutable map. */
	public abstract DataResult<Map<String, Object>> write(A value);
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
	public static <A> MapCodec<A> unit(A value) { return unit(() -> value); }
	public static <A> MapCodec<A> unit(Supplier<A> value) {
		return new MapCodec<>() {
			@Override public DataResult<A> read(Map<String, Object> map) { return DataResult.success(value.get()); }
			@Override public DataResult<Map<String, Object>> write(A a) { return DataResult.success(new LinkedHashMap<>()); }
		};
	}
	@SuppressWarnings("unchecked")
	public Codec<A> codec() {
		return new Codec<>() {
			@Override public DataResult<A> read(Object value) { return value instanceof Map<?, ?> m ? MapCodec.this.read((Map<String, Object>) m) : DataResult.error(() -> "Not a map: " + value); }
			@Override public DataResult<Object> write(A value) { return MapCodec.this.write(value).map(m -> m); }
		};
	}
}
