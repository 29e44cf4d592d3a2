// Stand-in for Minecraft's class_1293 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1293 {
	private final class_1291 type;
	private final int duration, amplifier;
	private final boolean ambient, visible;
	public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) { this.type = type; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; }
	public class_1291 method_5579() { return type; }
}
