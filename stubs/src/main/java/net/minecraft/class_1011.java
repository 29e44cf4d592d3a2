// Stand-in for Minecraft's class_1011 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1011 {
	private final class_1012 format;
	private final int width;
	private final int height;
	private final int[] pixels;
	public class_1011(class_1012 format, int width, int height, boolean useStb) { this.format = format; this.width = width; this.height = height; this.pixels = new int[width * height]; }
	public void method_4305(int x, int y, int color) { pixels[y * width + x] = color; }
	public enum class_1012 {
		field_4997
	}
}
