// Stand-in for Minecraft's class_3611 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3611 {
	private final int tickRate;
	private final class_3610 defaultState;
	class_3611(int tickRate) { this.tickRate = tickRate; this.defaultState = new class_3610(this); }
	public class_3610 method_15785() { return defaultState; }
	public int method_15789(class_4538 world) { return tickRate; }
}
