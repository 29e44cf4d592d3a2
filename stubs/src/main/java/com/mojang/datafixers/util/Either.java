// Working replacement for Mojang's DataFixerUpper (not served by Maven Central): only the members this mod calls.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;

/** Holds either a left value or a right value. */
public final class Either<L, R> {
	private final L left;
	private final R right;
	private final boolean isLeft;

	private Either(L left, R right, boolean isLeft) {
		this.left = left;
		this.right = right;
		this.isLeft = isLeft;
	}

	public static <L, R> Either<L, R> left(L value) {
		return new Either<>(value, null, true);
	}

	public static <L, R> Either<L, R> right(R value) {
		return new Either<>(null, value, false);
	}

	public Optional<L> left() {
		return isLeft ? Optional.ofNullable(left) : Optional.empty();
	}

	public Optional<R> right() {
		return isLeft ? Optional.empty() : Optional.ofNullable(right);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Either<?, ?> other && other.isLeft == isLeft && Objects.equals(other.left, left) && Objects.equals(other.right, right);
	}

	@Override
	public int hashCode() {
		return Objects.hash(isLeft, left, right);
	}

	@Override
	public String toString() {
		return isLeft ? "Left[" + left + "]" : "Right[" + right + "]";
	}
}
