// Stand-in for Fabric API's ClientPlayNetworking (host, not rebuilt): keeps receivers by channel id; sent packets wait in SENT for the connection.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
	private ClientPlayNetworking() {}

	/** Global receivers by channel id. */
	public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();
	/** Packets sent to the server, in order, until the connection (the launcher's, once its client joined) takes them at the server's next tick. */
	public static final List<SentPacket> SENT = new CopyOnWriteArrayList<>();

	public record SentPacket(class_2960 channel, class_2540 buf) {}

	/** Registers the receiver unless the channel already has one; true if it was registered. */
	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	public static void send(class_2960 channel, class_2540 buf) { SENT.add(new SentPacket(channel, buf)); }

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
