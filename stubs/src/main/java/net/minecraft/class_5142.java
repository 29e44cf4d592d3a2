// Stand-in for Minecraft's class_5142 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5142<P extends class_5141> {
	private final com.mojang.serialization.Codec<P> codec;
	public class_5142(com.mojang.serialization.Codec<P> codec) { this.codec = codec; }
	public com.mojang.serialization.Codec<P> method_28908() { return codec; }
}
