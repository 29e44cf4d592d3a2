// Stand-in for Minecraft's class_742 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_742 extends class_1657 {
	public class_742(class_638 world) { super(world, class_2338.field_10980, 0.0F); }
	private class_2960 skinTexture = new class_2960("textures/entity/player/wide/steve.png");
	public class_2960 method_3117() { return skinTexture; }
	public class_742(class_638 world, com.mojang.authlib.GameProfile profile) { this(world); if (profile != null) { setUuid(profile.getId()); this.gameProfile = profile; } }
}
