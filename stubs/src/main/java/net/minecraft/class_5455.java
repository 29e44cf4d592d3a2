// Stand-in for Minecraft's class_5455 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5455 {
	private final java.util.Map<class_5321<?>, class_2378<?>> registries;
	public class_5455(java.util.Map<class_5321<?>, class_2378<?>> registries) { this.registries = registries; }
	@SuppressWarnings("unchecked")
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { class_2378<?> registry = registries.get(key); if (registry == null) throw new IllegalStateException("Missing registry: " + key); return (class_2378<E>) registry; }
}
