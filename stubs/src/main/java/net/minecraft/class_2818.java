// Stand-in for Minecraft's class_2818 (host, not rebuilt): a loaded world chunk, named by a chunk-load callback.
package net.minecraft;

public abstract class class_2818 extends class_2791 {
	protected class_2818(class_1923 pos, int bottomY, int height) { super(pos, bottomY, height); }
}
