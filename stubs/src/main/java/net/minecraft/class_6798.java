// Stand-in for Minecraft's class_6798 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_6798<P extends class_6797> {
	com.mojang.serialization.Codec<P> codec();
}
