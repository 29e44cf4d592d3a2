// Stand-in for Minecraft's class_1959 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1959 {
	// a biome named by its id; the biome itself is data the host loads from the datapack
	static final com.mojang.serialization.Codec<class_6880<class_1959>> ENTRY_CODEC = com.mojang.serialization.Codec.STRING.flatXmap(
		id -> com.mojang.serialization.DataResult.success(new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41236, new class_2960(id)), null)),
		entry -> entry.method_40230().map(key -> com.mojang.serialization.DataResult.success(key.method_29177().toString())).orElseGet(() -> com.mojang.serialization.DataResult.error("Unnamed biome " + entry)));
	// the placed features of each generation step, as the biome's data lists them
	final java.util.List<java.util.List<PlacedFeature>> features;
	// the creature spawners of its spawn settings
	final java.util.List<Spawner> creatures;
	public class_1959(java.util.List<java.util.List<PlacedFeature>> features, java.util.List<Spawner> creatures) { this.features = features; this.creatures = creatures; }

	/** A creature spawner: a type, its weight among the biome's spawners and its group size. */
	public record Spawner(class_1299<?> type, int weight, int minCount, int maxCount) {
		static final com.mojang.serialization.Codec<Spawner> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(instance -> instance.group(
			class_7923.field_41177.method_39673().fieldOf("type").forGetter(Spawner::type), com.mojang.serialization.Codec.INT.fieldOf("weight").forGetter(Spawner::weight),
			com.mojang.serialization.Codec.INT.fieldOf("minCount").forGetter(Spawner::minCount), com.mojang.serialization.Codec.INT.fieldOf("maxCount").forGetter(Spawner::maxCount)
		).apply(instance, Spawner::new));
		/** The "creature" spawners of a biome's "spawners" data (none when it lists none). */
		public static java.util.List<Spawner> read(Object spawners) {
			return spawners instanceof java.util.Map<?, ?> map && map.get("creature") != null ? CODEC.listOf().parse(map.get("creature")).getOrThrow() : java.util.List.of();
		}
	}

	/** A placed feature: its tree at each position its placement modifiers give from the chunk's corner, one after another. */
	public record PlacedFeature(class_4643 tree, java.util.List<class_6797> placement) {
		/** Read from a placed feature's data and the data of the configured feature it names (a tree, the one feature the stand-in places). */
		public static PlacedFeature read(Object placed, Object configured) {
			if (!(configured instanceof java.util.Map<?, ?> feature) || !"minecraft:tree".equals(feature.get("type"))) throw new IllegalStateException("Only tree features are placed: " + configured);
			return new PlacedFeature(class_4643.CODEC.parse(feature.get("config")).getOrThrow(), class_6797.CODEC.listOf().parse(((java.util.Map<?, ?>) placed).get("placement")).getOrThrow());
		}
		void generate(class_3233 world, class_5819 random, class_2338 origin) {
			class_5444 context = new class_5444(world);
			java.util.stream.Stream<class_2338> positions = java.util.stream.Stream.of(origin);
			for (class_6797 modifier : placement) positions = positions.flatMap(pos -> modifier.method_14452(context, random, pos));
			positions.forEach(pos -> tree.generate(world, random, pos));
		}
	}
}
