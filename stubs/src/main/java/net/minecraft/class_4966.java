// Stand-in for Minecraft's class_4966 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4966 {
	private final int startY;
	private final class_2680[] states;
	public class_4966(int startY, class_2680[] states) { this.startY = startY; this.states = states; }
}
