// Working replacement for Mojang's DataFixerUpper (not served by Maven Central): only the members this mod calls.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record (its getter and its map codec); {@code create} joins the fields into a codec of the record. */
public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return record.codec.codec();
	}

	@SuppressWarnings("unchecked")
	private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
		return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
			@Override
			public DataResult<O> decode(Map<String, Object> input) {
				Object[] values = new Object[fields.size()];
				for (int i = 0; i < values.length; i++) {
					// Decoding stops at the first field that fails and returns only its error,
					// while DFU's record decoding runs every field and joins their error messages.
					DataResult<?> value = fields.get(i).codec.decode(input);
					if (value.error().isPresent()) return DataResult.error(value.error().get());
					values[i] = value.getOrThrow();
				}
				// A constructor that throws becomes an error result here, while DFU lets the
				// exception escape the decode.
				try {
					return DataResult.success(constructor.apply(values));
				} catch (RuntimeException e) {
					return DataResult.error("Cannot build record: " + e);
				}
			}

			@Override
			public DataResult<Map<String, Object>> encode(O input, Map<String, Object> output) {
				for (RecordCodecBuilder<O, ?> field : fields) {
					DataResult<Map<String, Object>> result = ((RecordCodecBuilder<O, Object>) field).codec.encode(((RecordCodecBuilder<O, Object>) field).getter.apply(input), output);
					if (result.error().isPresent()) return result;
				}
				return DataResult.success(output);
			}
		});
	}

	/** Hands the field builders of one record to {@code group}. */
	public static final class Instance<O> {
		/**
		 * The group overloads here stop at seven fields, while DFU's Instance.group goes up to
		 * sixteen.
		 */
		public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
			return new P1<>(List.of(a));
		}
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new P2<>(List.of(a, b));
		}
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(List.of(a, b, c));
		}
		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new P4<>(List.of(a, b, c, d));
		}
		public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
			return new P5<>(List.of(a, b, c, d, e));
		}
		public <A, B, C, D, E, F> P6<O, A, B, C, D, E, F> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
			return new P6<>(List.of(a, b, c, d, e, f));
		}
		public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
			return new P7<>(List.of(a, b, c, d, e, f, g));
		}
	}

	public static final class P1<O, A> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		P1(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		/**
		 * The instance argument is ignored here, while in DFU it is the applicative that combines
		 * the field results.
		 */
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<A, O> f) {
			return build(fields, v -> f.apply((A) v[0]));
		}
	}

	public static final class P2<O, A, B> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		P2(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> f) {
			return build(fields, v -> f.apply((A) v[0], (B) v[1]));
		}
	}

	public static final class P3<O, A, B, C> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		P3(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> f) {
			return build(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2]));
		}
	}

	public static final class P4<O, A, B, C, D> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		P4(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A, B, C, D, O> f) {
			return build(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]));
		}
	}

	public static final class P5<O, A, B, C, D, E> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		P5(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> f) {
			return build(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
		}
	}

	public static final class P6<O, A, B, C, D, E, F> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		P6(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<A, B, C, D, E, F, O> f) {
			return build(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5]));
		}
	}

	public static final class P7<O, A, B, C, D, E, F, G> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		P7(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<A, B, C, D, E, F, G, O> f) {
			return build(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6]));
		}
	}

	@FunctionalInterface
	public interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}

	@FunctionalInterface
	public interface Function4<A, B, C, D, R> {
		R apply(A a, B b, C c, D d);
	}

	@FunctionalInterface
	public interface Function5<A, B, C, D, E, R> {
		R apply(A a, B b, C c, D d, E e);
	}

	@FunctionalInterface
	public interface Function6<A, B, C, D, E, F, R> {
		R apply(A a, B b, C c, D d, E e, F f);
	}

	@FunctionalInterface
	public interface Function7<A, B, C, D, E, F, G, R> {
		R apply(A a, B b, C c, D d, E e, F f, G g);
	}

}
