// Stand-in for Minecraft's class_5135 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5135 {
	// what FabricDefaultAttributeRegistry fills (the stand-in's default attribute sets, by entity type)
	static final java.util.Map<class_1299<?>, class_5132> DEFAULTS = new java.util.concurrent.ConcurrentHashMap<>();
	public static class_5132 method_26873(class_1299<? extends class_1309> type) { return DEFAULTS.get(type); }
	public static void register(class_1299<? extends class_1309> type, class_5132 container) { DEFAULTS.put(type, container); }
}
