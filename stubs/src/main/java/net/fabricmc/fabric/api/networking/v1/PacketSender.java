// Stand-in for Fabric API's PacketSender (host, not rebuilt): the reply channel handed to packet receivers (the mod calls none of its members).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
