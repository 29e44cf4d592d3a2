// Stand-in for Minecraft's class_3215 (host, not rebuilt): a server world's chunk manager, generating chunks through the world's generator; only the members this mod calls.
package net.minecraft;

public class class_3215 {
	// chunks generated around spawn before the server starts, and around each player as they come within reach (radius in chunks)
	public static final int SPAWN_RADIUS = 2;
	public static final int PLAYER_RADIUS = 2;
	private final class_3218 world;
	private final class_2794 generator;
	private final class_7138 noiseConfig = new class_7138(new class_6544.class_6552());
	private final class_5138 structures = new class_5138(true);
	// chunks past noise whose blocks are not in the world yet (by chunk key), the chunks whose features are placed, and those in the world
	private final java.util.Map<Long, class_2839> generating = new java.util.HashMap<>();
	private final java.util.Set<Long> decorated = new java.util.HashSet<>();
	private final java.util.Set<Long> loaded = new java.util.HashSet<>();

	/** A world given no generator (null) generates no terrain. */
	public class_3215(class_3218 world, class_2794 generator) { this.world = world; this.generator = generator; }

	public class_2794 method_12129() { return generator; }

	/** Whether the position's chunk is in the world (in a world given no generator, every chunk is). */
	public boolean isLoaded(class_2338 pos) { return generator == null || loaded.contains(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4)); }

	/** Generates the chunks within the radius (in chunks) of the position that are not in the world yet. */
	public void generate(class_2338 pos, int radius) {
		if (generator == null) return;
		for (int x = (pos.method_10263() >> 4) - radius; x <= (pos.method_10263() >> 4) + radius; x++)
			for (int z = (pos.method_10260() >> 4) - radius; z <= (pos.method_10260() >> 4) + radius; z++) load(x, z);
	}

	/** The chunks within reach of each player in the world. */
	public void generateAroundPlayers() { for (class_3222 player : world.method_18456()) generate(player.method_24515(), PLAYER_RADIUS); }

	// a chunk joins the world once the features of it and its neighbours (which may reach into it) are placed and its creatures spawned
	private void load(int x, int z) {
		long key = class_1923.method_8331(x, z);
		if (!loaded.add(key)) return;
		for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) decorate(x + dx, z + dz);
		generator.method_12107(new class_3233(world, new class_1923(x, z), generating));
		world.loadChunk(generating.remove(key));
	}

	// features, placed once the chunk and its neighbours have their noise
	private void decorate(int x, int z) {
		if (!decorated.add(class_1923.method_8331(x, z))) return;
		for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) noise(x + dx, z + dz);
		class_2839 chunk = generating.get(class_1923.method_8331(x, z));
		generator.method_12102(new class_3233(world, chunk.method_12004(), generating), chunk, structures);
	}

	// biomes, noise, surface and carvers, the steps of one chunk alone
	private void noise(int x, int z) {
		long key = class_1923.method_8331(x, z);
		if (generating.containsKey(key)) return;
		class_2839 chunk = new class_2839(new class_1923(x, z), world.method_31607(), world.method_31605());
		class_3233 region = new class_3233(world, chunk.method_12004(), generating);
		generator.method_38275(Runnable::run, noiseConfig, null, structures, chunk).join();
		generator.method_12088(Runnable::run, null, noiseConfig, structures, chunk).join();
		generator.method_12110(region, structures, noiseConfig, chunk);
		generator.method_12108(region, world.method_8412(), noiseConfig, null, structures, chunk, null);
		generating.put(key, chunk);
	}
}
