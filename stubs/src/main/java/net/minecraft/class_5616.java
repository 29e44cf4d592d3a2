// Stand-in for Minecraft's class_5616 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5616 {
	private static final java.util.Map<class_2591<?>, class_5614<?>> FACTORIES = new java.util.LinkedHashMap<>();
	public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) { FACTORIES.put(type, factory); }
}
