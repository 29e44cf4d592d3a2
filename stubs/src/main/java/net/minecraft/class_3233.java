// Stand-in for Minecraft's class_3233 (host, not rebuilt): the chunks a chunk step works in, read and written before they join the world; only the members this mod calls.
package net.minecraft;

public class class_3233 implements class_5281, class_3746 {
	private final class_3218 world;
	private final class_1923 center;
	private final java.util.Map<Long, class_2839> chunks;
	// chunks still generating, by chunk key; a position in none of them is the world's
	public class_3233(class_3218 world, class_1923 center, java.util.Map<Long, class_2839> chunks) { this.world = world; this.center = center; this.chunks = chunks; }
	private class_2791 chunk(int x, int z) { return chunks.get(class_1923.method_8331(x >> 4, z >> 4)); }
	public class_1923 method_33561() { return center; }
	public class_6880<class_1959> method_23753(class_2338 pos) { return chunk(pos.method_10263(), pos.method_10260()).method_16359(pos.method_10263() >> 2, pos.method_10264() >> 2, pos.method_10260() >> 2); }
	public int method_31600() { return world.method_31600(); }
	@Override public int method_31607() { return world.method_31607(); }
	public long method_8412() { return world.method_8412(); }
	@Override public class_3218 method_8410() { return world; }
	@Override public class_5819 method_8409() { return world.method_8409(); }
	// an entity spawned in a chunk still generating waits in it to join the world with it
	@Override public boolean method_8649(class_1297 entity) { class_2839 c = chunks.get(class_1923.method_8331((int) Math.floor(entity.method_23317()) >> 4, (int) Math.floor(entity.method_23321()) >> 4)); if (c == null) return world.method_8649(entity); c.entities.add(entity); return true; }
	@Override public void method_39279(class_2338 pos, class_2248 block, int delay) { world.method_39279(pos, block, delay); }
	@Override public void method_39281(class_2338 pos, class_3611 fluid, int delay) { world.method_39281(pos, fluid, delay); }
	// a generating chunk answers with its heightmaps (as its generator set them; one it lacks starts from its blocks)
	@Override public int method_8624(class_2902.class_2903 heightmap, int x, int z) { class_2791 c = chunk(x, z); return c != null ? c.method_12032(heightmap).method_12603(x, z) : world.method_8624(heightmap, x, z); }
	@Override public class_2680 method_8320(class_2338 pos) { class_2791 c = chunk(pos.method_10263(), pos.method_10260()); return c != null ? c.method_8320(pos) : world.method_8320(pos); }
	@Override public class_2586 method_8321(class_2338 pos) { class_2791 c = chunk(pos.method_10263(), pos.method_10260()); return c != null ? c.method_8321(pos) : world.method_8321(pos); }
	@Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
	@Override public boolean method_16358(class_2338 pos, java.util.function.Predicate<class_2680> test) { return test.test(method_8320(pos)); }
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) { class_2791 c = chunk(pos.method_10263(), pos.method_10260()); if (c == null) return world.method_8652(pos, state, flags); c.method_12010(pos, state, false); return true; }
}
