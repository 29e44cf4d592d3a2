// Stand-in for Minecraft's class_1928 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1928 {
	private static final java.util.Map<class_4313<?>, class_4314<?>> RULE_TYPES = new java.util.LinkedHashMap<>();
	public static final class_4313<class_4310> field_19389 = register("keepInventory", class_5198.field_24094, new class_4314<class_4310>(type -> new class_4310(false, null)));
	public static final class_4313<class_4310> field_19398 = register("showDeathMessages", class_5198.field_24096, new class_4314<class_4310>(type -> new class_4310(true, null)));
	private final java.util.Map<class_4313<?>, class_4315<?>> rules = new java.util.HashMap<>();
	public static <T extends class_4315<T>> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
		class_4313<T> key = new class_4313<>(name, category);
		if (RULE_TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
		return key;
	}
	@SuppressWarnings("unchecked")
	public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
		return (T) rules.computeIfAbsent(key, k -> { class_4314<?> type = RULE_TYPES.get(k); return type == null ? null : type.createRule(); });
	}
	public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).method_20753(); }
	public static class class_4313<T extends class_4315<T>> {
		private final String name; private final class_5198 category;
		public class_4313(String name, class_5198 category) { this.name = name; this.category = category; }
		public String method_20771() { return name; }
		@Override public boolean equals(Object o) { return o instanceof class_4313<?> k && k.name.equals(name); }
		@Override public int hashCode() { return name.hashCode(); }
		@Override public String toString() { return name; }
	}
	public static class class_4314<T extends class_4315<T>> {
		private final java.util.function.Function<class_4314<T>, T> ruleFactory;
		public class_4314(java.util.function.Function<class_4314<T>, T> ruleFactory) { this.ruleFactory = ruleFactory; }
		public T createRule() { return ruleFactory.apply(this); }
	}
	public abstract static class class_4315<T extends class_4315<T>> {
		protected final java.util.function.BiConsumer<net.minecraft.server.MinecraftServer, T> changeCallback;
		protected class_4315(java.util.function.BiConsumer<net.minecraft.server.MinecraftServer, T> changeCallback) { this.changeCallback = changeCallback; }
		@SuppressWarnings("unchecked")
		protected void notifyChanged(net.minecraft.server.MinecraftServer server) { if (server != null && changeCallback != null) changeCallback.accept(server, (T) this); }
	}
	public static class class_4310 extends class_4315<class_4310> {
		private boolean value;
		public class_4310(boolean value, java.util.function.BiConsumer<net.minecraft.server.MinecraftServer, class_4310> changeCallback) { super(changeCallback); this.value = value; }
		public boolean method_20753() { return value; }
		public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; notifyChanged(server); }
	}
	public static class class_4312 extends class_4315<class_4312> {
		private int value; private final int min, max;
		public class_4312(int value, int min, int max, java.util.function.BiConsumer<net.minecraft.server.MinecraftServer, class_4312> changeCallback) { super(changeCallback); this.value = value; this.min = min; this.max = max; }
		public int get() { return value; }
	}
	public static enum class_5198 {
		field_24094, field_24096;
	}
}
