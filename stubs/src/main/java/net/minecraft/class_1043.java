// Stand-in for Minecraft's class_1043 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1043 extends class_1044 {
	private final class_1011 image;
	public class_1043(class_1011 image) { this.image = image; }
}
