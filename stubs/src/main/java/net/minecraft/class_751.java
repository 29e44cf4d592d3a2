// Stand-in for Minecraft's class_751 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_751 {
	private final class_2960 faces;
	public class_751(class_2960 faces) { this.faces = faces; }
	// drawing does nothing in the stand-in
	public void method_3156(class_310 client, float x, float y, float alpha) {}
}
