// Stand-in for Fabric API's ClientPlayConnectionEvents (host, not rebuilt): join and disconnect events.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Fabric API also has an INIT event, which this stub does not offer.
 */
public final class ClientPlayConnectionEvents {
	private ClientPlayConnectionEvents() {}

	public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, client) -> {
		for (Join listener : listeners) listener.onPlayReady(handler, sender, client);
	});

	public static final Event<Disconnect> DISCONNECT = new Event<>(listeners -> (handler, client) -> {
		for (Disconnect listener : listeners) listener.onPlayDisconnect(handler, client);
	});

	@FunctionalInterface
	public interface Join { void onPlayReady(class_634 handler, PacketSender sender, class_310 client); }

	@FunctionalInterface
	public interface Disconnect { void onPlayDisconnect(class_634 handler, class_310 client); }
}
