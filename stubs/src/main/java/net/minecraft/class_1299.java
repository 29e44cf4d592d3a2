// Stand-in for Minecraft's class_1299 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
	@SuppressWarnings("unchecked")
	@Override public T method_31796(class_1297 entity) { return entity.method_5864() == this ? (T) entity : null; }
	public static final class_1299<class_1542> field_6052 = new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.25F, 0.25F));
	public static final class_1299<class_1297> field_6091 = new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6F, 2.9F));
	private final class_4049<T> factory;
	private final class_1311 spawnGroup;
	private final class_4048 dimensions;
	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) { this.factory = factory; this.spawnGroup = spawnGroup; this.dimensions = dimensions; }
	public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
	// the entity an NBT compound names by "id", loaded from that compound
	public static java.util.Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
		class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(nbt.method_10558("id")));
		class_1297 entity = type == null ? null : type.method_5883(world);
		if (entity != null) entity.method_5651(nbt);
		return java.util.Optional.ofNullable(entity);
	}
	public class_4048 method_18386() { return dimensions; }
	// the type is taken raw so that constructor references to entities with several constructors
	// (taking class_1299<? extends Self>) still let the builder infer the entity class
	@SuppressWarnings("rawtypes")
	public interface class_4049<T extends class_1297> {
		T create(class_1299 type, class_1937 world);
	}
}
