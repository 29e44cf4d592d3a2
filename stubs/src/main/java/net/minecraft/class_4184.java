// Stand-in for Minecraft's class_4184 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4184 {
	private class_243 pos = class_243.field_1353;
	private float pitch;
	private float yaw;
	private boolean thirdPerson;
	private final org.joml.Quaternionf rotation = new org.joml.Quaternionf();
	public class_243 method_19326() { return pos; }
	public float method_19329() { return pitch; }
	public float method_19330() { return yaw; }
	public boolean method_19333() { return thirdPerson; }
	public org.joml.Quaternionf method_23767() { return rotation; }
	// each frame the camera takes the focused entity's eyes and look
	public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) { this.thirdPerson = thirdPerson; method_19325(focusedEntity.method_5705(tickDelta), focusedEntity.method_5695(tickDelta)); class_243 eyes = focusedEntity.method_5836(tickDelta); method_19327(eyes.field_1352, eyes.field_1351, eyes.field_1350); }
	protected void method_19325(float yaw, float pitch) { this.yaw = yaw; this.pitch = pitch; }
	protected void method_19327(double x, double y, double z) { this.pos = new class_243(x, y, z); }
}
