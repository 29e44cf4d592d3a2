// Stand-in for Minecraft's class_1676 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
	private class_1297 owner;
	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }
	public void method_7432(class_1297 owner) { this.owner = owner; }
	public class_1297 method_24921() { return owner; }
	protected boolean method_34714(class_1297 entity) { return owner != null && entity.method_5667().equals(owner.method_5667()); }
	protected boolean method_26958(class_1297 entity) { return entity.method_5863() && !entity.method_7325() && entity.method_5805(); }
	// sets the velocity to speed along the direction (x, y, z), spread by divergence
	public void method_7485(double x, double y, double z, float speed, float divergence) {
		class_243 dir = new class_243(x, y, z).method_1029().method_1031(field_5974.method_43059() * 0.0075 * divergence, field_5974.method_43059() * 0.0075 * divergence, field_5974.method_43059() * 0.0075 * divergence).method_1021(speed);
		method_18799(dir);
		method_36456((float) Math.toDegrees(Math.atan2(dir.field_1352, dir.field_1350)));
		method_36457((float) Math.toDegrees(Math.atan2(dir.field_1351, Math.sqrt(dir.field_1352 * dir.field_1352 + dir.field_1350 * dir.field_1350))));
	}
	// launches along the shooter's pitch and yaw, adding the shooter's own motion
	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		double p = Math.toRadians(pitch), yw = Math.toRadians(yaw), r = Math.toRadians(pitch + roll);
		method_7485(-Math.sin(yw) * Math.cos(p), -Math.sin(r), Math.cos(yw) * Math.cos(p), speed, divergence);
		class_243 v = shooter.method_18798();
		method_18799(method_18798().method_1031(v.field_1352, shooter.method_24828() ? 0.0 : v.field_1351, v.field_1350));
	}
	protected void method_7488(class_239 hitResult) {
		if (hitResult.method_17783() == class_239.class_240.field_1331) method_7454((class_3966) hitResult);
		else if (hitResult.method_17783() == class_239.class_240.field_1332) method_24920((class_3965) hitResult);
	}
	protected void method_7454(class_3966 entityHitResult) {}
	protected void method_24920(class_3965 blockHitResult) {}
	// eases from the previous angle a fifth of the way to the new one, the short way round
	protected static float method_26960(float prevRot, float newRot) {
		while (newRot - prevRot < -180.0F) prevRot -= 360.0F;
		while (newRot - prevRot >= 180.0F) prevRot += 360.0F;
		return prevRot + (newRot - prevRot) * 0.2F;
	}
}
