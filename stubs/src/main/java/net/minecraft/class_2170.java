// Stand-in for Minecraft's class_2170 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class class_2170 {
	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }
	// the host's own commands the stand-in has, registered before the mods' registration callback runs
	public static void registerVanilla(com.mojang.brigadier.CommandDispatcher<class_2168> dispatcher) { class_3064.register(dispatcher); class_3065.register(dispatcher); PlayerCommands.register(dispatcher); }
	public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
	public enum class_5364 { field_25419, field_25420, field_25421 }
}
