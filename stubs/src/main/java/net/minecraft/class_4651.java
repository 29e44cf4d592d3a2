// Stand-in for Minecraft's class_4651 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4651 {
	public abstract class_2680 method_23455(class_5819 random, class_2338 pos);
}
