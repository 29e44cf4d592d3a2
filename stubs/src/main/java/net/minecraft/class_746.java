// Stand-in for Minecraft's class_746 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_746 extends class_742 {
	public class_746(class_638 world) { super(world); }
	public class_746(class_638 world, com.mojang.authlib.GameProfile profile) { super(world, profile); }
	public class_634 field_3944;
	// what the local player is told shows on the HUD (chat or overlay)
	@Override public void method_7353(class_2561 message, boolean overlay) { super.method_7353(message, overlay); class_310.method_1551().field_1705.shown.accept(message); }
	public class_744 field_3913 = new class_744();
	// each tick the movement input becomes the player's forward and sideways movement, as the host's client player does
	@Override public void method_5773() { field_3913.tick(); field_6250 = field_3913.field_3905; field_6212 = field_3913.field_3907; super.method_5773(); }
	protected int field_3935;
	// sprinting takes food, flight or a vehicle
	protected boolean method_48300() { return method_5765() || method_31549().field_7478 || method_7344().method_7586() > 6; }
	protected boolean method_46743() { return !method_5624() && method_48300() && !method_6115(); }
}
