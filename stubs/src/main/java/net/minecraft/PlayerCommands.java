// Stand-in for the host's give, tp and summon commands (host, not rebuilt): `give <player> <item> [count]`, `tp [<player>] <x> <y> <z> [<yaw> <pitch>]`, `summon <entity> [<x> <y> <z>]`.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class PlayerCommands {
	private interface Target { class_3222 get(CommandContext<class_2168> context) throws CommandSyntaxException; }

	public static void register(CommandDispatcher<class_2168> dispatcher) {
		// The target is a bare player name, not an entity selector as in the game's own command,
		// and the count has no upper bound, where the game refuses more than a hundred stacks.
		dispatcher.register(class_2170.method_9247("give").requires(source -> source.method_9259(2))
			.then(class_2170.method_9244("target", StringArgumentType.word()).then(class_2170.method_9244("item", entry(class_7923.field_41178, "item"))
				.executes(context -> give(context, 1))
				.then(class_2170.method_9244("count", IntegerArgumentType.integer(1)).executes(context -> give(context, IntegerArgumentType.getInteger(context, "count")))))));
		// Coordinates and angles are plain numbers: unlike the game's command, there are no
		// relative ~ or ^ forms and no form that teleports to another entity.
		dispatcher.register(class_2170.method_9247("tp").requires(source -> source.method_9259(2))
			.then(location(context -> class_3064.self(context.getSource())))
			.then(class_2170.method_9244("target", StringArgumentType.word()).then(location(class_3064::named))));
		// No NBT argument may follow the position, unlike the game's summon command.
		dispatcher.register(class_2170.method_9247("summon").requires(source -> source.method_9259(2))
			.then(class_2170.method_9244("entity", entry(class_7923.field_41177, "entity"))
				.executes(context -> summon(context, context.getSource().method_44023() != null ? context.getSource().method_44023().method_19538() : context.getSource().method_9225().method_43126().method_46558()))
				.then(class_2170.method_9244("x", FloatArgumentType.floatArg()).then(class_2170.method_9244("y", FloatArgumentType.floatArg()).then(class_2170.method_9244("z", FloatArgumentType.floatArg())
					.executes(context -> summon(context, new class_243(FloatArgumentType.getFloat(context, "x"), FloatArgumentType.getFloat(context, "y"), FloatArgumentType.getFloat(context, "z")))))))));
	}

	// an id of the registry; one it doesn't hold is a syntax error where the id starts
	private static <T> ArgumentType<T> entry(class_2378<T> registry, String kind) {
		return reader -> {
			int start = reader.getCursor();
			class_2960 id = class_2960.method_12835(reader);
			T value = registry.method_10223(id);
			if (value != null) return value;
			reader.setCursor(start);
			throw CommandSyntaxException.error("Unknown " + kind + " '" + id + "'", reader);
		};
	}

	// the stack goes into the first free slot, in stacks of at most the item's stack size; what doesn't fit is dropped
	private static int give(CommandContext<class_2168> context, int count) throws CommandSyntaxException {
		class_3222 player = class_3064.named(context);
		class_1792 item = context.getArgument("item", class_1792.class);
		int stackSize = new class_1799(item).method_7914();
		for (int left = count; left > 0; ) {
			class_1799 stack = new class_1799(item, Math.min(left, stackSize));
			left -= stack.method_7947();
			if (!player.method_31548().method_7394(stack)) player.method_7329(stack, false, false);
		}
		context.getSource().method_9226(() -> class_2561.method_43470("Gave " + count + " [" + class_7923.field_41178.method_10221(item) + "] to " + player.method_7334().getName()), true);
		return count;
	}

	// x y z, then yaw and pitch (else the player's own)
	private static RequiredArgumentBuilder<class_2168, Float> location(Target target) {
		return class_2170.method_9244("x", FloatArgumentType.floatArg()).then(class_2170.method_9244("y", FloatArgumentType.floatArg()).then(class_2170.method_9244("z", FloatArgumentType.floatArg())
			.executes(context -> { class_3222 player = target.get(context); return teleport(context, player, player.method_36454(), player.method_36455()); })
			.then(class_2170.method_9244("yaw", FloatArgumentType.floatArg()).then(class_2170.method_9244("pitch", FloatArgumentType.floatArg())
				.executes(context -> teleport(context, target.get(context), FloatArgumentType.getFloat(context, "yaw"), FloatArgumentType.getFloat(context, "pitch")))))));
	}

	private static int teleport(CommandContext<class_2168> context, class_3222 player, float yaw, float pitch) {
		float x = FloatArgumentType.getFloat(context, "x"), y = FloatArgumentType.getFloat(context, "y"), z = FloatArgumentType.getFloat(context, "z");
		player.method_5848(); // a rider gets out first
		player.method_14251(player.method_51469(), x, y, z, yaw, pitch);
		context.getSource().method_9226(() -> class_2561.method_43470("Teleported " + player.method_7334().getName() + " to " + x + ", " + y + ", " + z), true);
		return 1;
	}

	private static int summon(CommandContext<class_2168> context, class_243 at) throws CommandSyntaxException {
		class_1299<?> type = context.getArgument("entity", class_1299.class);
		class_1297 entity = type.method_5883(context.getSource().method_9225());
		if (entity == null) throw new CommandSyntaxException(new com.mojang.brigadier.LiteralMessage("Unable to summon entity"));
		entity.method_5808(at.field_1352, at.field_1351, at.field_1350, entity.method_36454(), entity.method_36455());
		// a summoned mob gets the spawn setup a command gives
		if (entity instanceof class_1308 mob) mob.method_5943(context.getSource().method_9225(), context.getSource().method_9225().method_8404(mob.method_24515()), class_3730.field_16462, null, null);
		context.getSource().method_9225().method_8649(entity);
		context.getSource().method_9226(() -> class_2561.method_43470("Summoned new " + class_7923.field_41177.method_10221(type)), true);
		return 1;
	}
}
