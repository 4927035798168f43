// Stand-in for Mojang's MapCodec.
package com.mojang.serialization;
import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;
public abstract class MapCodec<A> {
	public abstract A read(Map<String, Object> map);
	public abstract void write(A value, Map<String, Object> map);
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
	public static <A> MapCodec<A> unit(Supplier<A> value) { return of(map -> value.get(), (v, map) -> { }); }
	public static <A> MapCodec<A> of(Function<Map<String, Object>, A> read, BiConsumer<A, Map<String, Object>> write) {
		return new MapCodec<>() {
			public A read(Map<String, Object> map) { return read.apply(map); }
			public void write(A value, Map<String, Object> map) { write.accept(value, map); }
		};
	}
	@SuppressWarnings("unchecked")
	public Codec<A> codec() {
		return Codec.of(o -> o instanceof Map<?, ?> m ? read((Map<String, Object>) m) : Codec.fail("Not a map: " + o), v -> {
			var map = new LinkedHashMap<String, Object>();
			write(v, map);
			return map;
		});
	}
}
