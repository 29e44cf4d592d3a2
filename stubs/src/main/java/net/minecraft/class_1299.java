// Stand-in for Minecraft's class_1299 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1542> field_6052 = new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.25F, 0.25F));
	public static final class_1299<class_1297> field_6091 = new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6F, 2.9F));
	private final class_4049<T> factory;
	private final class_1311 spawnGroup;
	private final class_4048 dimensions;
	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) { this.factory = factory; this.spawnGroup = spawnGroup; this.dimensions = dimensions; }
	public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
	public class_4048 method_18386() { return dimensions; }
	public class_1311 method_5891() { return spawnGroup; }
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}
}
