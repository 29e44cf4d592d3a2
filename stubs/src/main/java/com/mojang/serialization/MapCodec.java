// Working replacement for Mojang's DataFixerUpper (not served by Maven Central): only the members this mod calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Reads and writes a value as entries of a map (one named field, or the fields of a record). */
public abstract class MapCodec<A> {
	public abstract DataResult<A> decode(Map<String, Object> input);

	/** Adds this codec's entries for {@code input} to {@code output}. */
	public abstract DataResult<Map<String, Object>> encode(A input, Map<String, Object> output);

	public static <A> MapCodec<A> field(String name, Codec<A> codec) {
		return new MapCodec<>() {
			@Override
			public DataResult<A> decode(Map<String, Object> input) {
				if (!input.containsKey(name)) return DataResult.error("No key " + name + " in " + input);
				DataResult<A> value = codec.parse(input.get(name));
				return value.error().isPresent() ? DataResult.error(name + ": " + value.error().get()) : value;
			}

			@Override
			public DataResult<Map<String, Object>> encode(A input, Map<String, Object> output) {
				DataResult<Object> value = codec.encodeStart(input);
				if (value.error().isPresent()) return DataResult.error(name + ": " + value.error().get());
				output.put(name, value.getOrThrow());
				return DataResult.success(output);
			}
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	@SuppressWarnings("unchecked")
	public Codec<A> codec() {
		return Codec.of(value -> encode(value, new LinkedHashMap<>()).map(m -> (Object) m),
			o -> o instanceof Map<?, ?> map ? decode((Map<String, Object>) map) : DataResult.error("Not a map: " + o));
	}
}
