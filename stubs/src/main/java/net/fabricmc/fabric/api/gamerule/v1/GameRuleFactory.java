// Stand-in for Fabric API's GameRuleFactory (host, not rebuilt): only the members this mod calls.
package net.fabricmc.fabric.api.gamerule.v1;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import java.util.function.BiConsumer;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

public final class GameRuleFactory {
	private GameRuleFactory() {}
	public static class_1928.class_4314<class_1928.class_4310> createBooleanRule(boolean defaultValue) { return createBooleanRule(defaultValue, (server, rule) -> {}); }
	public static class_1928.class_4314<class_1928.class_4310> createBooleanRule(boolean defaultValue, BiConsumer<MinecraftServer, class_1928.class_4310> changedCallback) { return new class_1928.class_4314<>(BoolArgumentType::bool, type -> new class_1928.class_4310(defaultValue, changedCallback)); }
	/**
	 * Only the command argument enforces the bounds here; the rule is a plain int rule, unlike
	 * Fabric API's range-checked bounded rule.
	 */
	public static class_1928.class_4314<class_1928.class_4312> createIntRule(int defaultValue, int minimumValue, int maximumValue, BiConsumer<MinecraftServer, class_1928.class_4312> changedCallback) { return new class_1928.class_4314<>(() -> IntegerArgumentType.integer(minimumValue, maximumValue), type -> new class_1928.class_4312(defaultValue, changedCallback)); }
}
