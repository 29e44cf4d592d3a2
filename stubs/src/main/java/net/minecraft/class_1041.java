// Stand-in for Minecraft's class_1041 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1041 {
	private int scaledWidth = 854;
	private int scaledHeight = 480;
	public int method_4486() { return scaledWidth; }
	public int method_4502() { return scaledHeight; }
	private long handle;
	private int width = 854, height = 480;
	public long method_4490() { return handle; }
	public int method_4489() { return width; }
	public int method_4506() { return height; }
}
