// Stand-in for Minecraft's class_1796 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// per-item cooldowns in ticks; method_7903 (the owner's tick) counts them down
public class class_1796 {
	private final Map<class_1792, Integer> cooldowns = new HashMap<>();
	public boolean method_7904(class_1792 item) { return cooldowns.getOrDefault(item, 0) > 0; }
	public void method_7906(class_1792 item, int ticks) { cooldowns.put(item, ticks); }
	public void method_7903() { cooldowns.replaceAll((item, ticks) -> ticks - 1); cooldowns.values().removeIf(ticks -> ticks <= 0); }
}
