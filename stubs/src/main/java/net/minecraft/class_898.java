// Stand-in for Minecraft's class_898 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_898 {
	private final java.util.Map<class_1299<?>, class_897<?>> renderers = new java.util.HashMap<>();
	@SuppressWarnings("unchecked")
	public <T extends class_1297> class_897<? super T> method_3953(T entity) { return (class_897<? super T>) renderers.get(entity.method_5864()); }
}
