// Stand-in for Mojang's Codec.
package com.mojang.serialization;
import java.util.*;
import java.util.function.*;
public interface Codec<A> {
	/**
	 * Numbers with a fractional part fail here, while DFU's Codec.INT accepts any number and
	 * truncates it to an int.
	 */
	Codec<Integer> INT = of(o -> o instanceof Number n && n.doubleValue() == n.intValue() ? n.intValue() : fail("Not an int: " + o), v -> v);
	Codec<Float> FLOAT = of(o -> o instanceof Number n ? n.floatValue() : fail("Not a number: " + o), v -> v);
	Codec<Double> DOUBLE = of(o -> o instanceof Number n ? n.doubleValue() : fail("Not a number: " + o), v -> v);
	Codec<String> STRING = of(o -> o instanceof String s ? s : fail("Not a string: " + o), v -> v);
	A read(Object value);
	Object write(A value);
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.of(() -> read(ops.toJava(input))); }
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.of(() -> ops.fromJava(write(input))); }
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(o -> to.apply(read(o)), s -> write(from.apply(s)));
	}
	default Codec<List<A>> listOf() { return listOf(0, Integer.MAX_VALUE); }
	default Codec<List<A>> listOf(int minSize, int maxSize) {
		Consumer<List<?>> size = l -> { if (l.size() < minSize || l.size() > maxSize) fail("List size " + l.size() + " outside [" + minSize + "-" + maxSize + "]"); };
		return of(o -> {
			if (!(o instanceof List<?> l)) return fail("Not a list: " + o);
			size.accept(l);
			return l.stream().map(this::read).toList();
		}, l -> {
			size.accept(l);
			return l.stream().map(this::write).toList();
		});
	}
	default MapCodec<A> fieldOf(String name) { return field(name, null, false); }
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return field(name, defaultValue, true); }
	private MapCodec<A> field(String name, A defaultValue, boolean optional) {
		return MapCodec.of(map -> map.get(name) != null ? read(map.get(name)) : optional ? defaultValue : fail("No key " + name + " in " + map),
				(value, map) -> { if (!optional || !Objects.equals(value, defaultValue)) map.put(name, write(value)); });
	}
	static <A> Codec<A> of(Function<Object, A> read, Function<A, Object> write) {
		return new Codec<>() {
			public A read(Object value) { return read.apply(value); }
			public Object write(A value) { return write.apply(value); }
		};
	}
	static <T> T fail(String message) { throw new IllegalArgumentException(message); }
}
