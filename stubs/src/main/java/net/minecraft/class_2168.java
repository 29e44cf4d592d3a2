// Stand-in for Minecraft's class_2168 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
	private final MinecraftServer server;
	private final class_3218 world;
	private final class_3222 player;
	private final int level;
	private final Consumer<class_2561> output;

	/** output receives what the command sends back (the launcher prints it). */
	public class_2168(MinecraftServer server, class_3218 world, class_3222 player, int level, Consumer<class_2561> output) { this.server = server; this.world = world; this.player = player; this.level = level; this.output = output; }

	public MinecraftServer method_9211() { return server; }
	public class_3218 method_9225() { return world; }
	public class_3222 method_44023() { return player; }
	public boolean method_9259(int level) { return this.level >= level; }
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get()); }
}
