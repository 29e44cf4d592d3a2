// Stand-in for Minecraft's class_2561 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_2561 extends com.mojang.brigadier.Message {
}
