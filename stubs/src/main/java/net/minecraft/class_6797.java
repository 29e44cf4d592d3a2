// Stand-in for Minecraft's class_6797 (host, not rebuilt): only the members this mod calls, and the host's own modifier kinds the shipped tree data uses.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public abstract class class_6797 {
	public abstract Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos);
	public abstract class_6798<?> method_39615();

	// the host's kinds by id; any other type is looked up among the registered ones
	private static final Map<String, class_6798<?>> HOST = Map.of("minecraft:count", Count.TYPE, "minecraft:in_square", InSquare.TYPE,
		"minecraft:surface_water_depth_filter", WaterDepth.TYPE, "minecraft:heightmap", Heightmap.TYPE, "minecraft:block_predicate_filter", BlockFilter.TYPE);
	static final Codec<class_6797> CODEC = Codec.of(m -> DataResult.error("Placements are only read"), o -> {
		class_6798<?> type = o instanceof Map<?, ?> map ? HOST.getOrDefault(map.get("type"), class_7923.field_41148.method_10223(new class_2960(String.valueOf(map.get("type"))))) : null;
		return type == null ? DataResult.error("Unknown placement modifier " + o) : type.codec().parse(o).map(m -> (class_6797) m);
	});

	// the first y above the column's top block: any block but air (the host's WORLD_SURFACE heightmap), or any block holding no fluid (OCEAN_FLOOR)
	private static int top(class_5281 world, int x, int z, boolean fluids) {
		for (int y = world.method_8410().method_31600() - 1; y >= world.method_31607(); y--) {
			class_2680 state = world.method_8320(new class_2338(x, y, z));
			if (!state.method_26215() && (fluids || state.method_26227().method_15769())) return y + 1;
		}
		return world.method_31607();
	}

	/** minecraft:count: the position, as many times as the count. */
	private static final class Count extends class_6797 {
		static final class_6798<Count> TYPE = () -> class_6017.method_35004(0, 256).fieldOf("count").codec().xmap(Count::new, c -> c.count);
		private final class_6017 count;
		Count(class_6017 count) { this.count = count; }
		@Override public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) { return Stream.generate(() -> pos).limit(count.method_35008(random)); }
		@Override public class_6798<?> method_39615() { return TYPE; }
	}

	/** minecraft:in_square: a random column of the 16x16 square from the position (a chunk's corner). */
	private static final class InSquare extends class_6797 {
		static final class_6798<InSquare> TYPE = () -> Codec.of(m -> DataResult.success(Map.of()), o -> DataResult.success(new InSquare()));
		@Override public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) { return Stream.of(pos.method_10069(random.method_43048(16), 0, random.method_43048(16))); }
		@Override public class_6798<?> method_39615() { return TYPE; }
	}

	/** minecraft:surface_water_depth_filter: the position, where the water over the ground is no deeper than the maximum. */
	private static final class WaterDepth extends class_6797 {
		static final class_6798<WaterDepth> TYPE = () -> Codec.INT.fieldOf("max_water_depth").codec().xmap(WaterDepth::new, f -> f.max);
		private final int max;
		WaterDepth(int max) { this.max = max; }
		@Override public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
			return top(context.method_34383(), pos.method_10263(), pos.method_10260(), true) - top(context.method_34383(), pos.method_10263(), pos.method_10260(), false) <= max ? Stream.of(pos) : Stream.empty();
		}
		@Override public class_6798<?> method_39615() { return TYPE; }
	}

	/** minecraft:heightmap: the position moved to the first free y of the column's surface, none at the bottom of the world. */
	private static final class Heightmap extends class_6797 {
		static final class_6798<Heightmap> TYPE = () -> Codec.STRING.flatXmap(h -> h.equals("WORLD_SURFACE") || h.equals("OCEAN_FLOOR") ? DataResult.success(h) : DataResult.error("Unknown heightmap " + h), DataResult::success)
			.fieldOf("heightmap").codec().xmap(Heightmap::new, h -> h.heightmap);
		private final String heightmap;
		Heightmap(String heightmap) { this.heightmap = heightmap; }
		@Override public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
			int y = top(context.method_34383(), pos.method_10263(), pos.method_10260(), heightmap.equals("WORLD_SURFACE"));
			return y > context.method_34383().method_31607() ? Stream.of(new class_2338(pos.method_10263(), y, pos.method_10260())) : Stream.empty();
		}
		@Override public class_6798<?> method_39615() { return TYPE; }
	}

	/** minecraft:block_predicate_filter: the position, where its predicate holds; the one predicate the tree data uses, minecraft:matching_blocks (the block at the offset is one of the blocks). */
	private static final class BlockFilter extends class_6797 {
		static final class_6798<BlockFilter> TYPE = () -> RecordCodecBuilder.<BlockFilter>create(instance -> instance.group(
			Codec.STRING.flatXmap(t -> t.equals("minecraft:matching_blocks") ? DataResult.success(t) : DataResult.error("Unknown block predicate " + t), DataResult::success).fieldOf("type").forGetter(f -> "minecraft:matching_blocks"),
			Codec.INT.listOf().fieldOf("offset").forGetter(f -> f.offset),
			class_7923.field_41175.method_39673().listOf().fieldOf("blocks").forGetter(f -> f.blocks)
		).apply(instance, (type, offset, blocks) -> new BlockFilter(offset, blocks))).fieldOf("predicate").codec();
		private final List<Integer> offset;
		private final List<class_2248> blocks;
		BlockFilter(List<Integer> offset, List<class_2248> blocks) { this.offset = offset; this.blocks = blocks; }
		@Override public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
			class_2338 at = pos.method_10069(offset.get(0), offset.get(1), offset.get(2));
			return blocks.contains(context.method_34383().method_8320(at).method_26204()) ? Stream.of(pos) : Stream.empty();
		}
		@Override public class_6798<?> method_39615() { return TYPE; }
	}
}
