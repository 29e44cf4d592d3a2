// Stand-in for Minecraft's class_2743 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2743 implements class_2596<class_2602> {
	private final int field_12564;
	private final int velocityX, velocityY, velocityZ;
	// velocity is sent in 1/8000 block per tick steps, clamped to 3.9 blocks per tick
	public class_2743(int id, class_243 velocity) { this.field_12564 = id; this.velocityX = (int) (Math.max(-3.9, Math.min(3.9, velocity.field_1352)) * 8000.0); this.velocityY = (int) (Math.max(-3.9, Math.min(3.9, velocity.field_1351)) * 8000.0); this.velocityZ = (int) (Math.max(-3.9, Math.min(3.9, velocity.field_1350)) * 8000.0); }
	public class_2743(class_2540 buf) { this.field_12564 = buf.method_10816(); this.velocityX = buf.readShort(); this.velocityY = buf.readShort(); this.velocityZ = buf.readShort(); }
}
