// Stand-in for Minecraft's class_630 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_630 {
	private class_5603 defaultTransform = class_5603.field_27701;
	public void method_41924(class_5603 transform) { this.defaultTransform = transform; }
	public void method_41923() { field_3657 = defaultTransform.pivotX; field_3656 = defaultTransform.pivotY; field_3655 = defaultTransform.pivotZ; field_3654 = defaultTransform.pitch; field_3675 = defaultTransform.yaw; field_3674 = defaultTransform.roll; }
	public java.util.stream.Stream<class_630> method_32088() { return java.util.stream.Stream.concat(java.util.stream.Stream.of(this), children.values().stream().flatMap(class_630::method_32088)); }
	public float field_3657, field_3656, field_3655;
	public float field_3654, field_3675, field_3674;
	public boolean field_3665 = true;
	public boolean field_38456;
	private final java.util.List<class_628> cuboids;
	private final java.util.Map<String, class_630> children;
	public class_630(java.util.List<class_628> cuboids, java.util.Map<String, class_630> children) { this.cuboids = cuboids; this.children = children; }
	// drawing does nothing in the stand-in
	public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {}
	public class_630 method_32086(String name) {
		class_630 child = children.get(name);
		if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
		return child;
	}
	// drawing does nothing in the stand-in
	public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {}
	/**
	 * Holds only the raw numbers, while the game's cuboid builds its faces and vertices from them.
	 */
	public static class class_628 {
		public final float[] data;
		public class_628(float[] data) { this.data = data; }
	}
}
