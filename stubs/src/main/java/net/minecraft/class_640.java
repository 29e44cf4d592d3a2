// Stand-in for Minecraft's class_640 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_640 {
	private final com.mojang.authlib.GameProfile profile;
	public class_640(com.mojang.authlib.GameProfile profile, boolean secureChatEnforced) { this.profile = profile; }
	public com.mojang.authlib.GameProfile method_2966() { return profile; }
}
