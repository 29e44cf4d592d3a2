// Working replacement for Mojang's DataFixerUpper (not served by Maven Central): only the members this mod calls.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Encodes values to plain data and decodes them back. Plain data is what a JSON document reads as:
 * {@code Map<String, Object>} for objects, {@code List<Object>} for arrays, {@link Number}, {@link String}, {@link Boolean}.
 */
public interface Codec<A> {
	DataResult<Object> encodeStart(A input);

	DataResult<A> parse(Object input);

	/**
	 * This takes two plain functions, while DFU's Codec.of takes an Encoder and a Decoder working
	 * through DynamicOps.
	 */
	static <A> Codec<A> of(Function<? super A, DataResult<Object>> encoder, Function<Object, DataResult<A>> decoder) {
		return new Codec<>() {
			@Override
			public DataResult<Object> encodeStart(A input) {
				return input == null ? DataResult.error("Cannot encode null") : encoder.apply(input);
			}

			@Override
			public DataResult<A> parse(Object input) {
				return input == null ? DataResult.error("Missing value") : decoder.apply(input);
			}
		};
	}

	/**
	 * Fractions and out-of-range numbers are rejected here, while DFU's int codec takes
	 * Number.intValue, dropping any fraction.
	 */
	Codec<Integer> INT = of(DataResult::success, o -> o instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue())
		&& n.doubleValue() >= Integer.MIN_VALUE && n.doubleValue() <= Integer.MAX_VALUE
		? DataResult.success(n.intValue()) : DataResult.error("Not an int: " + o));

	Codec<String> STRING = of(DataResult::success, o -> o instanceof String s ? DataResult.success(s) : DataResult.error("Not a string: " + o));

	static Codec<Integer> intRange(int min, int max) {
		Function<Integer, DataResult<Integer>> check = i -> i >= min && i <= max
			? DataResult.success(i) : DataResult.error("Value " + i + " outside of range [" + min + ":" + max + "]");
		return INT.flatXmap(check, check);
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.field(name, this);
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(s -> encodeStart(from.apply(s)), o -> parse(o).map(to));
	}

	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		return of(s -> from.apply(s).flatMap(this::encodeStart), o -> parse(o).flatMap(to));
	}

	default Codec<List<A>> listOf() {
		return of(list -> {
			List<Object> out = new ArrayList<>();
			for (A element : list) {
				DataResult<Object> encoded = encodeStart(element);
				if (encoded.error().isPresent()) return encoded;
				out.add(encoded.getOrThrow());
			}
			return DataResult.success(out);
		}, o -> {
			// Decoding stops at the first bad element and returns only its error, while DFU's list
			// codec reports the failures along with a partial list.
			if (!(o instanceof List<?> list)) return DataResult.error("Not a list: " + o);
			List<A> out = new ArrayList<>();
			for (Object element : list) {
				DataResult<A> decoded = parse(element);
				if (decoded.error().isPresent()) return DataResult.error(decoded.error().get());
				out.add(decoded.getOrThrow());
			}
			return DataResult.success(out);
		});
	}

	/** A codec for a family of types: this codec writes the type under {@code typeKey}, the type's own codec writes the fields beside it. */
	@SuppressWarnings("unchecked")
	default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
		return of(value -> {
			A t = type.apply(value);
			DataResult<Object> encodedType = encodeStart(t);
			if (encodedType.error().isPresent()) return encodedType;
			Codec<E> sub = (Codec<E>) codec.apply(t);
			if (sub == null) return DataResult.error("No codec for type " + t);
			DataResult<Object> fields = sub.encodeStart(value);
			if (fields.error().isPresent()) return fields;
			// Sub-codecs must encode to a map here, while DFU's dispatch stores any other encoding
			// under a value key.
			if (!(fields.getOrThrow() instanceof Map<?, ?> map)) return DataResult.error("Not a map: " + fields.getOrThrow());
			Map<String, Object> out = new LinkedHashMap<>();
			out.put(typeKey, encodedType.getOrThrow());
			map.forEach((k, v) -> out.put((String) k, v));
			return DataResult.success(out);
		}, o -> {
			if (!(o instanceof Map<?, ?> map)) return DataResult.error("Not a map: " + o);
			if (!map.containsKey(typeKey)) return DataResult.error("No key " + typeKey + " in " + o);
			return parse(map.get(typeKey)).flatMap(t -> {
				Codec<? extends E> sub = codec.apply(t);
				if (sub == null) return DataResult.error("No codec for type " + map.get(typeKey));
				Map<String, Object> rest = new LinkedHashMap<>();
				map.forEach((k, v) -> { if (!typeKey.equals(k)) rest.put((String) k, v); });
				return sub.parse(rest);
			});
		});
	}
}
