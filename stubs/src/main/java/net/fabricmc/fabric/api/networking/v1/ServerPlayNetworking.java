// Stand-in for Fabric API's ServerPlayNetworking (host, not rebuilt): keeps the registered receivers; sent packets go to the connection's sink (the launcher passes its client's on).
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private ServerPlayNetworking() {}

	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

	/** Where packets sent to players go (the host's connection: the launcher's passes its client's player's to the client); dropped unless one is set. */
	public static volatile Sink sink = (player, channel, buf) -> {};

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

	public static PlayChannelHandler getGlobalReceiver(class_2960 channel) { return RECEIVERS.get(channel); }

	public static void send(class_3222 player, class_2960 channel, class_2540 buf) { sink.accept(player, channel, buf); }

	@FunctionalInterface public interface PlayChannelHandler { void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender); }

	@FunctionalInterface public interface Sink { void accept(class_3222 player, class_2960 channel, class_2540 buf); }
}
