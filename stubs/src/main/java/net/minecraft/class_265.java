// Stand-in for Minecraft's class_265 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_265 {
	// the boxes the shape is made of, in block-local coordinates
	final java.util.List<class_238> boxes;
	class_265(java.util.List<class_238> boxes) { this.boxes = java.util.List.copyOf(boxes); }
	public boolean method_1110() { return boxes.isEmpty(); }
	public java.util.List<class_238> method_1090() { return boxes; }
	public class_238 method_1107() {
		if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
		double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, z1 = Double.MAX_VALUE, x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE, z2 = -Double.MAX_VALUE;
		for (class_238 b : boxes) { x1 = Math.min(x1, b.field_1323); y1 = Math.min(y1, b.field_1322); z1 = Math.min(z1, b.field_1321); x2 = Math.max(x2, b.field_1320); y2 = Math.max(y2, b.field_1325); z2 = Math.max(z2, b.field_1324); }
		return new class_238(x1, y1, z1, x2, y2, z2);
	}
	public class_265 method_1096(double x, double y, double z) { return new class_265(boxes.stream().map(b -> new class_238(b.field_1323 + x, b.field_1322 + y, b.field_1321 + z, b.field_1320 + x, b.field_1325 + y, b.field_1324 + z)).toList()); }
	/**
	 * An empty shape throws here, where Minecraft's getMax returns negative infinity.
	 */
	public double method_1105(class_2350.class_2351 axis) { class_238 b = method_1107(); return axis == class_2350.class_2351.field_11048 ? b.field_1320 : axis == class_2350.class_2351.field_11052 ? b.field_1325 : b.field_1324; }
	private java.util.List<java.util.List<Double>> coords() { return boxes.stream().map(b -> java.util.List.of(b.field_1323, b.field_1322, b.field_1321, b.field_1320, b.field_1325, b.field_1324)).toList(); }
	/**
	 * Shapes compare by their box lists in order; Minecraft's VoxelShape keeps identity equality.
	 */
	@Override public boolean equals(Object o) { return o instanceof class_265 s && s.coords().equals(coords()); }
	@Override public int hashCode() { return coords().hashCode(); }
}
