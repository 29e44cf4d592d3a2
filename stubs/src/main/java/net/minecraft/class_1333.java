// Stand-in for Minecraft's class_1333 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1333 {
	protected final class_1308 field_6361;
	protected double x, y, z;
	protected boolean looking;
	public class_1333(class_1308 entity) { this.field_6361 = entity; }
	public void method_20248(double x, double y, double z) { this.x = x; this.y = y; this.z = z; this.looking = true; }
	public void method_35111(class_1297 entity) { method_20248(entity.method_23317(), entity.method_23320(), entity.method_23321()); }
	// turns the head to the point last asked for
	public void method_6231() {
		if (!looking) return;
		looking = false;
		double dx = x - field_6361.method_23317(), dz = z - field_6361.method_23321();
		if (dx * dx + dz * dz > 1.0E-7) field_6361.method_5847((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
	}
}
