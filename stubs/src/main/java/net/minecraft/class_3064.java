// Stand-in for Minecraft's class_3064 (host, not rebuilt): the host's gamemode command, `gamemode <mode> [player]`.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_3064 {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("gamemode").requires(source -> source.method_9259(2));
		for (class_1934 mode : class_1934.values()) root.then(class_2170.method_9247(mode.method_8381())
			.executes(context -> execute(context, self(context.getSource()), mode))
			.then(class_2170.method_9244("target", StringArgumentType.word()).executes(context -> execute(context, named(context), mode))));
		dispatcher.register(root);
	}

	static class_3222 self(class_2168 source) throws CommandSyntaxException {
		if (source.method_44023() == null) throw new CommandSyntaxException(new LiteralMessage("A player is required to run this command here"));
		return source.method_44023();
	}

	static class_3222 named(CommandContext<class_2168> context) throws CommandSyntaxException {
		// Only one player, found by exact profile name, can be the target in this stub, unlike
		// Minecraft, which takes an entity selector and can change several players at once.
		String name = StringArgumentType.getString(context, "target");
		for (class_3222 player : context.getSource().method_9211().method_3760().method_14571()) if (player.method_7334().getName().equals(name)) return player;
		throw new CommandSyntaxException(new LiteralMessage("No player was found"));
	}

	// a target whose mode changes is told of it by the source
	private static int execute(CommandContext<class_2168> context, class_3222 target, class_1934 gameMode) {
		if (!target.method_7336(gameMode)) return 0;
		String whose = target == context.getSource().method_44023() ? "own" : target.method_7334().getName() + "'s";
		context.getSource().method_9226(() -> class_2561.method_43470("Set " + whose + " game mode to " + gameMode.method_8381()), true);
		return 1;
	}
}
