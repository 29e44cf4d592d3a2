// Stand-in for Minecraft's class_1320 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1320 {
	private final String translationKey;
	private final double fallback;
	public class_1320(String translationKey, double fallback) { this.translationKey = translationKey; this.fallback = fallback; }
	public double method_6188() { return fallback; }
}
