// Stand-in for Minecraft's class_1966 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1966 {
	// the biome source types the host offers, by id (the type key of a biome source in data)
	private static final java.util.Map<class_2960, java.util.function.Supplier<com.mojang.serialization.Codec<? extends class_1966>>> TYPES = java.util.Map.of(
		new class_2960("minecraft", "fixed"), () -> class_2088.CODEC,
		new class_2960("minecraft", "checkerboard"), () -> class_2084.CODEC);
	public static final com.mojang.serialization.Codec<class_1966> field_24713 = com.mojang.serialization.Codec.STRING.<class_1966>dispatch("type",
		source -> TYPES.entrySet().stream().filter(e -> e.getValue().get() == source.method_28442()).map(e -> e.getKey().toString()).findFirst().orElse("unregistered"),
		type -> TYPES.containsKey(new class_2960(type)) ? TYPES.get(new class_2960(type)).get() : null);
	private java.util.Set<class_6880<class_1959>> biomes;
	protected abstract com.mojang.serialization.Codec<? extends class_1966> method_28442();
	protected abstract java.util.stream.Stream<class_6880<class_1959>> method_49494();
	public java.util.Set<class_6880<class_1959>> method_28443() {
		if (biomes == null) biomes = method_49494().collect(java.util.stream.Collectors.toCollection(java.util.LinkedHashSet::new));
		return biomes;
	}
	public abstract class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise);
}
