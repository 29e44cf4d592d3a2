// Stand-in for Minecraft's class_1317 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1317 {
	private record Entry(class_1319 location, class_2902.class_2903 heightmap, class_4306<?> predicate) {}
	private static final java.util.Map<class_1299<?>, Entry> RESTRICTIONS = new java.util.HashMap<>();
	public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location, class_2902.class_2903 heightmap, class_4306<T> predicate) {
		if (RESTRICTIONS.putIfAbsent(type, new Entry(location, heightmap, predicate)) != null) throw new IllegalStateException("Duplicate spawn restriction for " + type);
	}
	// the heightmap the type was registered with, whose top its natural spawns stand on (one with none: the ground, leaves left out)
	public static class_2902.class_2903 heightmap(class_1299<?> type) { Entry entry = RESTRICTIONS.get(type); return entry == null ? class_2902.class_2903.field_13203 : entry.heightmap(); }
	// the host's natural spawner asks the type's registered restriction (a type with none may spawn anywhere)
	@SuppressWarnings("unchecked")
	public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
		Entry entry = RESTRICTIONS.get(type);
		return entry == null || ((class_4306<T>) entry.predicate()).test(type, world, spawnReason, pos, random);
	}
	public enum class_1319 {
		field_6317;
	}
	@FunctionalInterface
	public interface class_4306<T extends class_1297> {
		boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
	}
}
