// Stand-in for Minecraft's class_3959 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3959 {
	private final class_243 start;
	private final class_243 end;
	private final class_3960 shapeType;
	private final class_242 fluidHandling;
	private final class_1297 entity;
	/**
	 * Only the end points can be read here; the host also reads the rest for shapes.
	 */
	public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) { this.start = start; this.end = end; this.shapeType = shapeType; this.fluidHandling = fluidHandling; this.entity = entity; }
	public class_243 method_17750() { return start; }
	public class_243 method_17747() { return end; }
	public enum class_242 {
		field_1348, field_36338;
	}
	public enum class_3960 {
		field_17558, field_17559;
	}
}
