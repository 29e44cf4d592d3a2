// Stand-in for Minecraft's class_1060 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_1060 {
	private final Map<class_2960, class_1044> textures = new ConcurrentHashMap<>();
	public void method_4616(class_2960 id, class_1044 texture) { textures.put(id, texture); }
}
