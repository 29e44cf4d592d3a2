// Stand-in for Minecraft's class_1948 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1948 {
	// the chance a generated chunk gets one group of its biome's creatures
	static final float CHUNK_CHANCE = 0.25f;
	// how far, at most, each member of a group stands from the last along x and along z
	static final int GROUP_STEP = 5;
	// a spawner picked by weight; its group walks from a random column of the chunk, each member a few blocks from the last (staying in the chunk),
	// on its column's top by the type's registered heightmap where the type's spawn restriction allows, facing a random way, set up as a natural spawn
	public static void method_8661(class_5425 world, class_6880<class_1959> biome, class_1923 chunkPos, class_5819 random) {
		class_1959 settings = world.method_8410().method_30349().<class_1959>method_30530(class_7924.field_41236).method_10223(biome.method_40230().orElseThrow().method_29177());
		if (settings == null || settings.creatures.isEmpty() || random.method_43057() >= CHUNK_CHANCE) return;
		int pick = random.method_43048(settings.creatures.stream().mapToInt(class_1959.Spawner::weight).sum());
		class_1959.Spawner spawner = settings.creatures.get(0);
		for (class_1959.Spawner s : settings.creatures) if ((pick -= s.weight()) < 0) { spawner = s; break; }
		int x = chunkPos.method_8326() + random.method_43048(16), z = chunkPos.method_8328() + random.method_43048(16);
		int count = spawner.minCount() + random.method_43048(spawner.maxCount() - spawner.minCount() + 1);
		class_1315 groupData = null; // what one member's setup returns, the next member's setup is given
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				x = Math.max(chunkPos.method_8326(), Math.min(chunkPos.method_8327(), x + random.method_43048(GROUP_STEP + 1) - random.method_43048(GROUP_STEP + 1)));
				z = Math.max(chunkPos.method_8328(), Math.min(chunkPos.method_8329(), z + random.method_43048(GROUP_STEP + 1) - random.method_43048(GROUP_STEP + 1)));
			}
			class_2338 pos = new class_2338(x, world.method_8624(class_1317.heightmap(spawner.type()), x, z), z);
			if (!class_1317.method_20638(spawner.type(), world, class_3730.field_16459, pos, random)) continue;
			class_1297 entity = spawner.type().method_5883(world.method_8410());
			if (entity == null) continue;
			entity.method_5808(x + 0.5, pos.method_10264(), z + 0.5, random.method_43057() * 360.0f, 0.0f);
			if (entity instanceof class_1308 mob) groupData = mob.method_5943(world, world.method_8404(pos), class_3730.field_16459, groupData, null);
			world.method_8649(entity);
		}
	}
}
