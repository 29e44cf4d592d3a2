// Stand-in for Minecraft's class_5272 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5272 {
	private static final java.util.Map<class_1792, java.util.Map<class_2960, class_6395>> ITEM_SPECIFIC = new java.util.HashMap<>();
	public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) { ITEM_SPECIFIC.computeIfAbsent(item, i -> new java.util.HashMap<>()).put(id, provider); }
}
