// Stand-in for Minecraft's class_2794 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2794 {
	protected final class_1966 field_24746;
	public class_2794(class_1966 biomeSource) { this.field_24746 = biomeSource; }
	protected abstract com.mojang.serialization.Codec<? extends class_2794> method_28506();
	public class_1966 method_12098() { return field_24746; }
	public abstract void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep);
	public abstract void method_12110(class_3233 region, class_5138 structureAccessor, class_7138 noiseConfig, class_2791 chunk);
	public java.util.concurrent.CompletableFuture<class_2791> method_38275(java.util.concurrent.Executor executor, class_7138 noiseConfig, class_6748 blender, class_5138 structureAccessor, class_2791 chunk) {
		// Runs at once on the caller, ignoring executor and blender; Minecraft fills biomes on its
		// worker executor.
		chunk.method_38257(method_12098(), noiseConfig.method_42371());
		return java.util.concurrent.CompletableFuture.completedFuture(chunk);
	}
	public abstract void method_12107(class_3233 region);
	public abstract int method_12104();
	public abstract java.util.concurrent.CompletableFuture<class_2791> method_12088(java.util.concurrent.Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk);
	// places the placed features the chunk's biomes list, step by step (each once), through the region the chunk steps hand in,
	// with a random seeded from the world seed and the chunk
	public void method_12102(class_5281 world, class_2791 chunk, class_5138 structureAccessor) {
		class_2378<class_1959> registry = world.method_8410().method_30349().method_30530(class_7924.field_41236);
		java.util.Set<class_1959> biomes = new java.util.LinkedHashSet<>();
		int biomeX = chunk.method_12004().method_8326() >> 2, biomeZ = chunk.method_12004().method_8328() >> 2;
		// Only this chunk's biomes count; Minecraft also gathers the biomes of the eight
		// neighbouring chunks.
		for (int y = chunk.method_31607() >> 2; y < chunk.method_31600() >> 2; y++) for (int x = 0; x < 4; x++) for (int z = 0; z < 4; z++)
			biomes.add(registry.method_10223(chunk.method_16359(biomeX + x, y, biomeZ + z).method_40230().orElseThrow().method_29177()));
		biomes.remove(null);
		class_2919 random = new class_2919(new class_5820(0L));
		random.method_12661(world.method_8410().method_8412(), chunk.method_12004().method_8326(), chunk.method_12004().method_8328());
		int steps = biomes.stream().mapToInt(b -> b.features.size()).max().orElse(0);
		for (int step = 0; step < steps; step++) {
			java.util.Set<class_1959.PlacedFeature> features = new java.util.LinkedHashSet<>();
			for (class_1959 biome : biomes) if (step < biome.features.size()) features.addAll(biome.features.get(step));
			// No structures are placed and the random is never reseeded; Minecraft places each
			// step's structures first and reseeds per feature from its index and step.
			for (class_1959.PlacedFeature feature : features) feature.generate((class_3233) world, random, chunk.method_12004().method_8323());
		}
	}
	public abstract int method_16398();
	public abstract int method_33730();
	public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);
	public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);
	public abstract void method_40450(java.util.List<String> text, class_7138 noiseConfig, class_2338 pos);
}
