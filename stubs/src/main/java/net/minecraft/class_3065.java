// Stand-in for Minecraft's class_3065 (host, not rebuilt): the host's gamerule command, `gamerule <rule> [value]` over the registered rules.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_3065 {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("gamerule").requires(source -> source.method_9259(2));
		class_1928.RULE_TYPES.forEach((key, type) -> root.then(class_2170.method_9247(key.method_20771())
			.executes(context -> query(context.getSource(), key))
			.then(type.argument("value").executes(context -> {
				class_1928.class_4315<?> rule = rule(context.getSource(), key);
				rule.set(context, "value");
				context.getSource().method_9226(() -> class_2561.method_43470("Gamerule " + key.method_20771() + " is now set to: " + rule), true);
				return 1;
			}))));
		dispatcher.register(root);
	}

	private static int query(class_2168 source, class_1928.class_4313<?> key) {
		source.method_9226(() -> class_2561.method_43470("Gamerule " + key.method_20771() + " is currently set to: " + rule(source, key)), false);
		return 1;
	}

	// the rules live in the overworld's game rules, where the mod reads them
	private static <T extends class_1928.class_4315<T>> T rule(class_2168 source, class_1928.class_4313<T> key) { return source.method_9211().method_30002().method_8450().method_20746(key); }
}
