// Stand-in for Minecraft's class_2084 (host, not rebuilt): the checkerboard biome source the world preset's data names.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class class_2084 extends class_1966 {
	/**
	 * Here "scale" must be present in the data, while Minecraft's checkerboard codec uses 2 when
	 * it is left out.
	 */
	public static final Codec<class_2084> CODEC = RecordCodecBuilder.create(instance -> instance.group(
		class_1959.ENTRY_CODEC.listOf().flatXmap(l -> l.isEmpty() ? com.mojang.serialization.DataResult.error("No biomes") : com.mojang.serialization.DataResult.success(l), com.mojang.serialization.DataResult::success).fieldOf("biomes").forGetter(s -> s.biomes),
		Codec.intRange(0, 62).fieldOf("scale").forGetter(s -> s.scale)
	).apply(instance, class_2084::new));
	private final java.util.List<class_6880<class_1959>> biomes;
	/**
	 * Minecraft shifts x and z by scale plus 2, so each square spans 2^(scale+2) biome cells, but
	 * this stub shifts by scale alone.
	 */
	private final int scale;
	public class_2084(java.util.List<class_6880<class_1959>> biomes, int scale) { this.biomes = java.util.List.copyOf(biomes); this.scale = scale; }
	@Override protected Codec<? extends class_1966> method_28442() { return CODEC; }
	@Override protected java.util.stream.Stream<class_6880<class_1959>> method_49494() { return biomes.stream(); }
	// squares of 2^scale biome cells take the listed biomes in turn
	@Override public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise) { return biomes.get(Math.floorMod((x >> scale) + (z >> scale), biomes.size())); }
	@Override public boolean equals(Object o) { return o instanceof class_2084 s && s.biomes.equals(biomes) && s.scale == scale; }
	@Override public int hashCode() { return biomes.hashCode() * 31 + scale; }
}
