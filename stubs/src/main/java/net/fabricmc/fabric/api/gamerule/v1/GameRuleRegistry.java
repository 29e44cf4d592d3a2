// Stand-in for Fabric API's GameRuleRegistry (host, not rebuilt): only the members this mod calls.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_1928;

public final class GameRuleRegistry {
	private GameRuleRegistry() {}
	public static <T extends class_1928.class_4315<T>> class_1928.class_4313<T> register(String name, class_1928.class_5198 category, class_1928.class_4314<T> type) { return class_1928.register(name, category, type); }
}
