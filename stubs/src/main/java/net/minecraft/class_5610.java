// Stand-in for Minecraft's class_5610 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5610 {
	private final class_5606 builder;
	private final class_5603 transform;
	private final java.util.Map<String, class_5610> children = new java.util.LinkedHashMap<>();
	class_5610(class_5606 builder, class_5603 transform) { this.builder = builder; this.transform = transform; }
	public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { class_5610 child = new class_5610(builder, transform); children.put(name, child); return child; }
	public class_5610 method_32116(String name) { return children.get(name); }
	/**
	 * The texture size is ignored here, while the game builds each cuboid's texture coordinates
	 * from it.
	 */
	public class_630 method_32112(int textureWidth, int textureHeight) {
		java.util.Map<String, class_630> parts = new java.util.LinkedHashMap<>();
		children.forEach((name, child) -> parts.put(name, child.method_32112(textureWidth, textureHeight)));
		java.util.List<class_630.class_628> cubes = new java.util.ArrayList<>();
		for (float[] c : builder.cuboids()) cubes.add(new class_630.class_628(c));
		class_630 part = new class_630(cubes, parts);
		part.field_3657 = transform.pivotX; part.field_3656 = transform.pivotY; part.field_3655 = transform.pivotZ;
		part.field_3654 = transform.pitch; part.field_3675 = transform.yaw; part.field_3674 = transform.roll;
		part.method_41924(transform);
		return part;
	}
}
