// Stand-in for Minecraft's class_3244 (host, not rebuilt): a player's server-side connection; only the members this mod calls. The stand-in has no network, so vanilla packets are dropped.
package net.minecraft;

public class class_3244 {
	public class_3222 field_14140;

	public class_3244(class_3222 player) { this.field_14140 = player; }

	public class_3222 method_32311() { return field_14140; }
	public void method_14364(class_2596<?> packet) {}
	public void method_14369(class_2596<?> packet, class_7648 callbacks) {}
}
