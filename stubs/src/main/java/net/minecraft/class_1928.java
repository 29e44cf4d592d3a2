// Stand-in for Minecraft's class_1928 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1928 {
	static final java.util.Map<class_4313<?>, class_4314<?>> RULE_TYPES = new java.util.LinkedHashMap<>();
	public static final class_4313<class_4310> field_19389 = register("keepInventory", class_5198.field_24094, new class_4314<class_4310>(com.mojang.brigadier.arguments.BoolArgumentType::bool, type -> new class_4310(false, null)));
	public static final class_4313<class_4310> field_19398 = register("showDeathMessages", class_5198.field_24096, new class_4314<class_4310>(com.mojang.brigadier.arguments.BoolArgumentType::bool, type -> new class_4310(true, null)));
	/**
	 * A rule is made only on first use or load here, not for every registered rule at construction
	 * as in Minecraft, so the saved values hold only rules that were used or loaded.
	 */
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
	// the host keeps the rules with its world: each rule in use by name, its value as text, and read back by the registered rules when the world loads
	public java.util.Map<String, String> values() { java.util.Map<String, String> values = new java.util.TreeMap<>(); rules.forEach((key, rule) -> values.put(key.method_20771(), rule.toString())); return values; }
	public void load(java.util.Map<String, String> values) { RULE_TYPES.forEach((key, type) -> { String text = values.get(key.method_20771()); if (text != null) rules.computeIfAbsent(key, k -> type.createRule()).read(text); }); }
	public static class class_4313<T extends class_4315<T>> {
		private final String name; private final class_5198 category;
		public class_4313(String name, class_5198 category) { this.name = name; this.category = category; }
		public String method_20771() { return name; }
		@Override public boolean equals(Object o) { return o instanceof class_4313<?> k && k.name.equals(name); }
		@Override public int hashCode() { return name.hashCode(); }
		@Override public String toString() { return name; }
	}
	public static class class_4314<T extends class_4315<T>> {
		private final java.util.function.Supplier<com.mojang.brigadier.arguments.ArgumentType<?>> argumentType;
		private final java.util.function.Function<class_4314<T>, T> ruleFactory;
		public class_4314(java.util.function.Supplier<com.mojang.brigadier.arguments.ArgumentType<?>> argumentType, java.util.function.Function<class_4314<T>, T> ruleFactory) { this.argumentType = argumentType; this.ruleFactory = ruleFactory; }
		public T createRule() { return ruleFactory.apply(this); }
		// the value argument of the gamerule command for rules of this type
		public com.mojang.brigadier.builder.RequiredArgumentBuilder<class_2168, ?> argument(String name) { return class_2170.method_9244(name, argumentType.get()); }
	}
	public abstract static class class_4315<T extends class_4315<T>> {
		protected final java.util.function.BiConsumer<net.minecraft.server.MinecraftServer, T> changeCallback;
		protected class_4315(java.util.function.BiConsumer<net.minecraft.server.MinecraftServer, T> changeCallback) { this.changeCallback = changeCallback; }
		@SuppressWarnings("unchecked")
		protected void notifyChanged(net.minecraft.server.MinecraftServer server) { if (server != null && changeCallback != null) changeCallback.accept(server, (T) this); }
		// the gamerule command sets the rule from its argument; the change callback hears of it
		public void set(com.mojang.brigadier.context.CommandContext<class_2168> context, String name) { setFromArgument(context, name); notifyChanged(context.getSource().method_9211()); }
		protected abstract void setFromArgument(com.mojang.brigadier.context.CommandContext<class_2168> context, String name);
		// the value as the world keeps it (its text); no change callback, as the world is still loading
		abstract void read(String text);
	}
	public static class class_4310 extends class_4315<class_4310> {
		private boolean value;
		public class_4310(boolean value, java.util.function.BiConsumer<net.minecraft.server.MinecraftServer, class_4310> changeCallback) { super(changeCallback); this.value = value; }
		public boolean method_20753() { return value; }
		public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; notifyChanged(server); }
		@Override protected void setFromArgument(com.mojang.brigadier.context.CommandContext<class_2168> context, String name) { value = com.mojang.brigadier.arguments.BoolArgumentType.getBool(context, name); }
		@Override void read(String text) { value = Boolean.parseBoolean(text); }
		@Override public String toString() { return Boolean.toString(value); }
	}
	public static class class_4312 extends class_4315<class_4312> {
		private int value;
		public class_4312(int value, java.util.function.BiConsumer<net.minecraft.server.MinecraftServer, class_4312> changeCallback) { super(changeCallback); this.value = value; }
		@Override protected void setFromArgument(com.mojang.brigadier.context.CommandContext<class_2168> context, String name) { value = com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(context, name); }
		/**
		 * Text that is not a whole number throws here, whereas Minecraft logs a warning and takes
		 * 0.
		 */
		@Override void read(String text) { value = Integer.parseInt(text); }
		@Override public String toString() { return Integer.toString(value); }
	}
	public static enum class_5198 {
		field_24094, field_24096;
	}
}
