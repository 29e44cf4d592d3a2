// Stand-in for Fabric API's ServerWorldEvents (host, not rebuilt): the launcher fires LOAD for each world it creates and UNLOAD on stop.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerWorldEvents {
	private ServerWorldEvents() {}

	public static final Event<Load> LOAD = new Event<>(listeners -> (server, world) -> { for (Load l : listeners) l.onWorldLoad(server, world); });
	public static final Event<Unload> UNLOAD = new Event<>(listeners -> (server, world) -> { for (Unload l : listeners) l.onWorldUnload(server, world); });

	@FunctionalInterface public interface Load { void onWorldLoad(MinecraftServer server, class_3218 world); }
	@FunctionalInterface public interface Unload { void onWorldUnload(MinecraftServer server, class_3218 world); }
}
