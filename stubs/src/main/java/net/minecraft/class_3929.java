// Stand-in for Minecraft's class_3929 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3929 {
	private static final java.util.Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new java.util.HashMap<>();
	public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
		// A duplicate throws but keeps the first provider; Minecraft's put replaces it before
		// throwing.
		if (PROVIDERS.putIfAbsent(type, provider) != null) throw new IllegalStateException("Duplicate registration for " + type);
	}
	public static class_3930<?, ?> getProvider(class_3917<?> type) { return PROVIDERS.get(type); }
	public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
		U method_17543(T handler, class_1661 playerInventory, class_2561 title);
	}
}
