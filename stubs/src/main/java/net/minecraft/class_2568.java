// Stand-in for Minecraft's class_2568 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2568 {
	private final class_5247<?> action; private final Object value;
	public <T> class_2568(class_5247<T> action, T value) { this.action = action; this.value = value; }
	public static class class_5247<T> {
		public static final class_5247<class_2561> field_24342 = new class_5247<>();
	}
}
