// Stand-in for Minecraft's class_7172 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7172<T> {
	private final String key;
	private final class_7307<T> tooltipFactory;
	private final class_7303<T> valueTextGetter;
	private final class_7178<T> callbacks;
	private final java.util.function.Consumer<T> changeCallback;
	private T value;
	public class_7172(String key, class_7307<T> tooltipFactory, class_7303<T> valueTextGetter, class_7178<T> callbacks, T defaultValue, java.util.function.Consumer<T> changeCallback) {
		this.key = key; this.tooltipFactory = tooltipFactory; this.valueTextGetter = valueTextGetter; this.callbacks = callbacks; this.value = defaultValue; this.changeCallback = changeCallback;
	}
	public static <T> class_7307<T> method_42399() { return value -> null; }
	public T method_41753() { return value; }
	public interface class_7307<T> { Object apply(T value); }
	public interface class_7303<T> { class_2561 toString(class_2561 optionText, T value); }
	public interface class_7178<T> {}
	/**
	 * This has no checks here, while the host's slider callbacks accept only values from 0 to 1.
	 */
	public enum class_7177 implements class_7178<Double> {
		field_37875;
	}
}
