// Working replacement for Mojang's DataFixerUpper (not served by Maven Central): only the members this mod calls.
package com.mojang.serialization;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/** The outcome of an encode or decode: either a result or an error message. */
public final class DataResult<R> {
	private final R result;
	private final String error;

	private DataResult(R result, String error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(String message) {
		return new DataResult<>(null, Objects.requireNonNull(message));
	}

	public Optional<String> error() {
		return Optional.ofNullable(error);
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return error == null ? success(function.apply(result)) : error(error);
	}

	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) {
		if (error != null) return error(error);
		DataResult<? extends T> next = function.apply(result);
		return next.error == null ? success(next.result) : error(next.error);
	}

	public R getOrThrow() {
		if (error != null) throw new IllegalStateException(error);
		return result;
	}

	@Override
	public String toString() {
		return error == null ? "DataResult[" + result + "]" : "DataResult.Error[" + error + "]";
	}
}
