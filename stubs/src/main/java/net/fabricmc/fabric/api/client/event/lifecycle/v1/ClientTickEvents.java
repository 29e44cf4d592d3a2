// Stand-in for Fabric API's ClientTickEvents (host, not rebuilt): client and client-world tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Fabric API also has END_WORLD_TICK, which this stub does not offer.
 */
public final class ClientTickEvents {
	private ClientTickEvents() {}

	public static final Event<StartTick> START_CLIENT_TICK = new Event<>(listeners -> client -> {
		for (StartTick listener : listeners) listener.onStartTick(client);
	});

	public static final Event<EndTick> END_CLIENT_TICK = new Event<>(listeners -> client -> {
		for (EndTick listener : listeners) listener.onEndTick(client);
	});

	public static final Event<StartWorldTick> START_WORLD_TICK = new Event<>(listeners -> world -> {
		for (StartWorldTick listener : listeners) listener.onStartTick(world);
	});

	@FunctionalInterface
	public interface StartTick { void onStartTick(class_310 client); }

	@FunctionalInterface
	public interface EndTick { void onEndTick(class_310 client); }

	@FunctionalInterface
	public interface StartWorldTick { void onStartTick(class_638 world); }
}
