// Stand-in for Minecraft's class_2945 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2945 {
	private static final java.util.Map<Class<?>, Integer> NEXT_IDS = new java.util.HashMap<>();
	private final class_1297 trackedEntity;
	private final java.util.Map<Integer, Object> entries = new java.util.HashMap<>();
	public class_2945(class_1297 trackedEntity) { this.trackedEntity = trackedEntity; }
	// ids count on from the nearest superclass that registered any, so a subclass never reuses its parent's ids
	public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
		synchronized (NEXT_IDS) {
			int id = 0;
			for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) if (NEXT_IDS.containsKey(c)) { id = NEXT_IDS.get(c); break; }
			id = Math.max(id, NEXT_IDS.getOrDefault(entityClass, 0));
			NEXT_IDS.put(entityClass, id + 1);
			return new class_2940<>(id, handler);
		}
	}
	public <T> void method_12784(class_2940<T> key, T value) {
		if (entries.containsKey(key.method_12713())) throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
		entries.put(key.method_12713(), value);
	}
	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> key) {
		if (!entries.containsKey(key.method_12713())) throw new IllegalArgumentException("Data value id not found: " + key.method_12713());
		return (T) entries.get(key.method_12713());
	}
	public <T> void method_12778(class_2940<T> key, T value) {
		if (!java.util.Objects.equals(value, method_12789(key))) { entries.put(key.method_12713(), value); trackedEntity.method_5674(key); }
	}
}
