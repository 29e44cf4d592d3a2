// Stand-in for Minecraft's class_2791 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2791 implements class_5539 {
	protected final class_1923 pos;
	private final int bottomY;
	private final int height;
	private final java.util.Map<class_2902.class_2903, class_2902> heightmaps = new java.util.EnumMap<>(class_2902.class_2903.class);
	private final java.util.Map<class_2338, class_2586> blockEntities = new java.util.HashMap<>();
	private class_6880<class_1959>[] biomes;
	protected class_2791(class_1923 pos, int bottomY, int height) { this.pos = pos; this.bottomY = bottomY; this.height = height; }
	public class_1923 method_12004() { return pos; }
	@Override public int method_31607() { return bottomY; }
	@Override public int method_31605() { return height; }
	public abstract class_2680 method_8320(class_2338 pos);
	public abstract class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved);
	public class_2902 method_12032(class_2902.class_2903 type) { return heightmaps.computeIfAbsent(type, t -> new class_2902(this, t)); }
	public void method_12007(class_2586 blockEntity) { class_2338 p = blockEntity.method_11016(); blockEntities.put(new class_2338(p.method_10263(), p.method_10264(), p.method_10260()), blockEntity); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	// biomes are kept per 4x4x4 cell (biome coordinates), filled from the biome source
	@SuppressWarnings("unchecked")
	public void method_38257(class_1966 biomeSource, class_6544.class_6552 sampler) {
		int cells = height >> 2;
		biomes = new class_6880[16 * cells];
		int biomeX = pos.method_8326() >> 2, biomeZ = pos.method_8328() >> 2, biomeY = bottomY >> 2;
		for (int y = 0; y < cells; y++) for (int x = 0; x < 4; x++) for (int z = 0; z < 4; z++)
			biomes[(y * 4 + z) * 4 + x] = biomeSource.method_38109(biomeX + x, biomeY + y, biomeZ + z, sampler);
	}
	public class_6880<class_1959> method_16359(int biomeX, int biomeY, int biomeZ) {
		// Asking before method_38257 throws here; Minecraft's chunk sections start filled with
		// plains and return that.
		if (biomes == null) throw new IllegalStateException("Biomes not populated");
		int y = Math.max(0, Math.min((height >> 2) - 1, biomeY - (bottomY >> 2)));
		return biomes[(y * 4 + (biomeZ & 3)) * 4 + (biomeX & 3)];
	}
}
