// Stand-in for Minecraft's MinecraftServer (host, not rebuilt): the dedicated server the launcher runs; only the members this mod calls.
package net.minecraft.server;

public class MinecraftServer {
}
