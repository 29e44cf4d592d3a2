// Stand-in for Minecraft's class_766 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_766 {
	private final class_751 cubeMap;
	public class_766(class_751 cubeMap) { this.cubeMap = cubeMap; }
	// drawing does nothing in the stand-in
	public void method_3317(float delta, float alpha) {}
}
