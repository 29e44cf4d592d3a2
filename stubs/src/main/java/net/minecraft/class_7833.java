// Stand-in for Minecraft's class_7833 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

/**
 * Six axis rotations build fresh quaternions from radians; rotationDegrees converts degrees first.
 */
public interface class_7833 {
	class_7833 field_40713 = degrees -> new org.joml.Quaternionf().rotationX(-degrees);
	class_7833 field_40714 = degrees -> new org.joml.Quaternionf().rotationX(degrees);
	class_7833 field_40715 = degrees -> new org.joml.Quaternionf().rotationY(-degrees);
	class_7833 field_40716 = degrees -> new org.joml.Quaternionf().rotationY(degrees);
	class_7833 field_40717 = degrees -> new org.joml.Quaternionf().rotationZ(-degrees);
	class_7833 field_40718 = degrees -> new org.joml.Quaternionf().rotationZ(degrees);
	org.joml.Quaternionf rotation(float radians);
	default org.joml.Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
