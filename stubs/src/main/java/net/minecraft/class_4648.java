// Stand-in for Minecraft's class_4648 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4648<P extends class_4647> {
	private final com.mojang.serialization.Codec<P> codec;
	public class_4648(com.mojang.serialization.Codec<P> codec) { this.codec = codec; }
	public com.mojang.serialization.Codec<P> method_28849() { return codec; }
}
