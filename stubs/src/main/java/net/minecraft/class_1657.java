// Stand-in for Minecraft's class_1657 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661(this);
	public class_1661 method_31548() { return inventory; }
	protected class_1934 gameMode = class_1934.field_9215;
	// the stand-in's player: placed in the world at pos, facing yaw
	protected class_1657(class_1937 world, class_2338 pos, float yaw) { super(null, world); method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F); }
	public boolean method_7337() { return gameMode == class_1934.field_9220; }
	@Override public boolean method_7325() { return gameMode == class_1934.field_9219; }
	@Override public boolean method_31747() { return true; }
	public static class class_1658 {
	}
}
