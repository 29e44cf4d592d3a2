// Stand-in for Minecraft's class_1948 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1948 {
	// the chance a generated chunk gets one group of its biome's creatures
	static final float CHUNK_CHANCE = 0.25f;
	// a spawner picked by weight; its group at a random column of the chunk, each on the column's top by the type's registered
	// heightmap where the type's spawn restriction allows, facing a random way
	public static void method_8661(class_5425 world, class_6880<class_1959> biome, class_1923 chunkPos, class_5819 random) {
		class_1959 settings = world.method_8410().method_30349().<class_1959>method_30530(class_7924.field_41236).method_10223(biome.method_40230().orElseThrow().method_29177());
		if (settings == null || settings.creatures.isEmpty() || random.method_43057() >= CHUNK_CHANCE) return;
		int pick = random.method_43048(settings.creatures.stream().mapToInt(class_1959.Spawner::weight).sum());
		class_1959.Spawner spawner = settings.creatures.get(0);
		for (class_1959.Spawner s : settings.creatures) if ((pick -= s.weight()) < 0) { spawner = s; break; }
		int x = chunkPos.method_8326() + random.method_43048(16), z = chunkPos.method_8328() + random.method_43048(16);
		class_2338 pos = new class_2338(x, world.method_8624(class_1317.heightmap(spawner.type()), x, z), z);
		int count = spawner.minCount() + random.method_43048(spawner.maxCount() - spawner.minCount() + 1);
		for (int i = 0; i < count; i++) {
			if (!class_1317.method_20638(spawner.type(), world, class_3730.field_16459, pos, random)) continue;
			class_1297 entity = spawner.type().method_5883(world.method_8410());
			if (entity == null) continue;
			entity.method_5808(x + 0.5, pos.method_10264(), z + 0.5, random.method_43057() * 360.0f, 0.0f);
			world.method_8649(entity);
		}
	}
}
