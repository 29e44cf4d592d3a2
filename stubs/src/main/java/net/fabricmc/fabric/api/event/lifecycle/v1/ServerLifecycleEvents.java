// Stand-in for Fabric API's ServerLifecycleEvents (host, not rebuilt): the launcher fires them as the server starts and stops.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * Fabric API also has SERVER_STOPPED and data pack reload events, which this stub does not offer.
 */
public final class ServerLifecycleEvents {
	private ServerLifecycleEvents() {}

	public static final Event<ServerStarting> SERVER_STARTING = new Event<>(listeners -> server -> { for (ServerStarting l : listeners) l.onServerStarting(server); });
	public static final Event<ServerStarted> SERVER_STARTED = new Event<>(listeners -> server -> { for (ServerStarted l : listeners) l.onServerStarted(server); });
	public static final Event<ServerStopping> SERVER_STOPPING = new Event<>(listeners -> server -> { for (ServerStopping l : listeners) l.onServerStopping(server); });

	@FunctionalInterface public interface ServerStarting { void onServerStarting(MinecraftServer server); }
	@FunctionalInterface public interface ServerStarted { void onServerStarted(MinecraftServer server); }
	@FunctionalInterface public interface ServerStopping { void onServerStopping(MinecraftServer server); }
}
