// Stand-in for Minecraft's class_3222 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3222(net.minecraft.server.MinecraftServer server, class_3218 world) { super(world, class_2338.field_10980, 0.0F); }
	public boolean method_7336(class_1934 gameMode) { if (this.gameMode == gameMode) return false; this.gameMode = gameMode; return true; }
}
