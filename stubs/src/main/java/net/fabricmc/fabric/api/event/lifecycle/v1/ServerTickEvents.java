// Stand-in for Fabric API's ServerTickEvents (host, not rebuilt): the launcher fires them around each server tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
	private ServerTickEvents() {}

	public static final Event<StartTick> START_SERVER_TICK = new Event<>(listeners -> server -> { for (StartTick l : listeners) l.onStartTick(server); });
	public static final Event<EndTick> END_SERVER_TICK = new Event<>(listeners -> server -> { for (EndTick l : listeners) l.onEndTick(server); });

	@FunctionalInterface public interface StartTick { void onStartTick(MinecraftServer server); }
	@FunctionalInterface public interface EndTick { void onEndTick(MinecraftServer server); }
}
