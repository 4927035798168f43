// Stand-in for Mojang's Codec: decodes/encodes values from/to plain Java values via DynamicOps.
package com.mojang.serialization;
import java.util.*;
import java.util.function.*;
public interface Codec<A> {
	Codec<Integer> INT = prim("int", o -> o instanceof Number n && n.doubleValue() == n.intValue() ? n.intValue() : null);
	Codec<Float> FLOAT = prim("float", o -> o instanceof Number n ? n.floatValue() : null);
	Codec<Double> DOUBLE = prim("double", o -> o instanceof Number n ? n.doubleValue() : null);
	Codec<String> STRING = prim("string", o -> o instanceof String s ? s : null);
	/** Decodes a plain Java value. */
	DataResult<A> read(Object value);
	/** Encodes to a plain Java value. */
	DataResult<Object> write(A value);
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read(ops.toJava(input)); }
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return write(input).map(ops::fromJava); }
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return of(o -> read(o).map(to), s -> write(from.apply(s))); }
	default Codec<List<A>> listOf() { return listOf(0, Integer.MAX_VALUE); }
	default Codec<List<A>> listOf(int minSize, int maxSize) {
		Function<Integer, DataResult<Integer>> size = n -> n < minSize || n > maxSize
			? DataResult.error(() -> "List size " + n + " outside [" + minSize + "-" + maxSize + "]")
			: DataResult.success(n);
		return of(o -> {
			if (!(o instanceof List<?> l)) return DataResult.error(() -> "Not a list: " + o);
			DataResult<List<A>> acc = size.apply(l.size()).map(n -> new ArrayList<>());
			for (Object e : l) acc = acc.flatMap(out -> read(e).map(v -> { out.add(v); return out; }));
			return acc.map(Collections::unmodifiableList);
		}, list -> {
			DataResult<List<Object>> acc = size.apply(list.size()).map(n -> new ArrayList<>());
			for (A e : list) acc = acc.flatMap(out -> write(e).map(v -> { out.add(v); return out; }));
			return acc.map(v -> v);
		});
	}
	default MapCodec<A> fieldOf(String name) { return field(name, null, false); }
	/** A missing field decodes to defaultValue; a value equal to defaultValue is left out when encoding. */
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return field(name, defaultValue, true); }
	private MapCodec<A> field(String name, A defaultValue, boolean optional) {
		return new MapCodec<>() {
			@Override
			public DataResult<A> read(Map<String, Object> map) {
				Object v = map.get(name);
				if (v != null) return Codec.this.read(v);
				return optional ? DataResult.success(defaultValue) : DataResult.error(() -> "No key " + name + " in " + map);
			}
			@Override
			public DataResult<Map<String, Object>> write(A value) {
				Map<String, Object> m = new LinkedHashMap<>();
				if (optional && Objects.equals(value, defaultValue)) return DataResult.success(m);
				return Codec.this.write(value).map(v -> { m.put(name, v); return m; });
			}
		};
	}
	private static <A> Codec<A> of(Function<Object, DataResult<A>> read, Function<A, DataResult<Object>> write) {
		return new Codec<>() {
			@Override public DataResult<A> read(Object value) { return read.apply(value); }
			@Override public DataResult<Object> write(A value) { return write.apply(value); }
		};
	}
	private static <A> Codec<A> prim(String name, Function<Object, A> conv) {
		return of(o -> {
			A a = conv.apply(o);
			return a != null ? DataResult.success(a) : DataResult.error(() -> "Not a " + name + ": " + o);
		}, DataResult::success);
	}
}
