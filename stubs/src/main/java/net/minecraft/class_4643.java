// Stand-in for Minecraft's class_4643 (host, not rebuilt): the tree feature's config, and the host's tree feature placing it; only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class class_4643 {
	public final class_4651 field_21288;
	public final class_4651 field_29280;
	private final class_5141 trunkPlacer;
	private final class_4647 foliagePlacer;
	public class_4643(class_4651 trunkProvider, class_5141 trunkPlacer, class_4651 foliageProvider, class_4647 foliagePlacer) { this.field_21288 = trunkProvider; this.trunkPlacer = trunkPlacer; this.field_29280 = foliageProvider; this.foliagePlacer = foliagePlacer; }
	// the config as tree data writes it; the placers by their registered types
	static final Codec<class_4643> CODEC = RecordCodecBuilder.create(instance -> instance.group(
		class_4651.CODEC.fieldOf("trunk_provider").forGetter(c -> c.field_21288),
		Codec.STRING.<class_5141>dispatch("type", p -> class_7923.field_41151.method_10221(p.method_28903()).toString(), t -> {
			class_5142<?> type = class_7923.field_41151.method_10223(new class_2960(t));
			return type == null ? null : type.method_28908();
		}).fieldOf("trunk_placer").forGetter(c -> c.trunkPlacer),
		class_4651.CODEC.fieldOf("foliage_provider").forGetter(c -> c.field_29280),
		Codec.STRING.<class_4647>dispatch("type", p -> class_7923.field_41150.method_10221(p.method_28843()).toString(), t -> {
			class_4648<?> type = class_7923.field_41150.method_10223(new class_2960(t));
			return type == null ? null : type.method_28849();
		}).fieldOf("foliage_placer").forGetter(c -> c.foliagePlacer)
	).apply(instance, class_4643::new));
	// the tree feature: the trunk placer's logs from the position up, then the foliage placer's leaves at each node it returns;
	// logs and leaves take only air, leaves or replaceable blocks, and a tree reaching above the world is not placed
	boolean generate(class_3233 world, class_5819 random, class_2338 pos) {
		int height = trunkPlacer.baseHeight + random.method_43048(trunkPlacer.firstRandomHeight + 1) + random.method_43048(trunkPlacer.secondRandomHeight + 1);
		if (pos.method_10264() + height + 1 > world.method_31600()) return false;
		java.util.function.BiConsumer<class_2338, class_2680> set = (p, state) -> {
			class_2680 old = world.method_8320(p);
			if (old.method_26215() || old.method_26204() instanceof class_2397 || old.method_45474()) world.method_8652(p, state, 2);
		};
		java.util.List<class_4647.class_5208> nodes = trunkPlacer.method_26991(world, set, random, height, pos, this);
		int foliageHeight = foliagePlacer.method_26989(random, height, this);
		for (class_4647.class_5208 node : nodes) foliagePlacer.method_23448(world, set::accept, random, this, height, node, foliageHeight, foliagePlacer.field_21296.method_35008(random), foliagePlacer.field_23753.method_35008(random));
		return true;
	}
}
