// Stand-in for Mojang's RecordCodecBuilder.
package com.mojang.serialization.codecs;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;
	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}
	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
		return built.codec.codec();
	}
	@SafeVarargs
	private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> make, RecordCodecBuilder<O, ?>... fields) {
		return of(o -> o, MapCodec.of(map -> make.apply(Arrays.stream(fields).map(f -> f.codec.read(map)).toArray()),
				(value, map) -> { for (var f : fields) f.write(value, map); }));
	}
	private void write(O value, Map<String, Object> map) { codec.write(getter.apply(value), map); }
	/**
	 * Only groups of three, four or nine fields exist here, while DFU's Instance.group takes from
	 * one to sixteen fields.
	 */
	public static final class Instance<O> {
		public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b, RecordCodecBuilder<O, F3> c) { return new P3<>(a, b, c); }
		public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b, RecordCodecBuilder<O, F3> c, RecordCodecBuilder<O, F4> d) { return new P4<>(a, b, c, d); }
		public <F1, F2, F3, F4, F5, F6, F7, F8, F9> P9<O, F1, F2, F3, F4, F5, F6, F7, F8, F9> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b, RecordCodecBuilder<O, F3> c, RecordCodecBuilder<O, F4> d, RecordCodecBuilder<O, F5> e, RecordCodecBuilder<O, F6> f, RecordCodecBuilder<O, F7> g, RecordCodecBuilder<O, F8> h, RecordCodecBuilder<O, F9> i) { return new P9<>(a, b, c, d, e, f, g, h, i); }
	}
	public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b, RecordCodecBuilder<O, F3> c) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> fn) { return build(x -> fn.apply((F1) x[0], (F2) x[1], (F3) x[2]), a, b, c); }
	}
	public record P4<O, F1, F2, F3, F4>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b, RecordCodecBuilder<O, F3> c, RecordCodecBuilder<O, F4> d) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> fn) { return build(x -> fn.apply((F1) x[0], (F2) x[1], (F3) x[2], (F4) x[3]), a, b, c, d); }
	}
	public record P9<O, F1, F2, F3, F4, F5, F6, F7, F8, F9>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b, RecordCodecBuilder<O, F3> c, RecordCodecBuilder<O, F4> d, RecordCodecBuilder<O, F5> e, RecordCodecBuilder<O, F6> f, RecordCodecBuilder<O, F7> g, RecordCodecBuilder<O, F8> h, RecordCodecBuilder<O, F9> i) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function9<F1, F2, F3, F4, F5, F6, F7, F8, F9, O> fn) { return build(x -> fn.apply((F1) x[0], (F2) x[1], (F3) x[2], (F4) x[3], (F5) x[4], (F6) x[5], (F7) x[6], (F8) x[7], (F9) x[8]), a, b, c, d, e, f, g, h, i); }
	}
	public interface Function3<T1, T2, T3, R> { R apply(T1 t1, T2 t2, T3 t3); }
	public interface Function4<T1, T2, T3, T4, R> { R apply(T1 t1, T2 t2, T3 t3, T4 t4); }
	public interface Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> { R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9); }
}
