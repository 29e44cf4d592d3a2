// Stand-in for Minecraft's class_1937 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1937 implements class_1936, class_8235 {
	public java.util.List<class_1297> method_8333(class_1297 except, class_238 box, java.util.function.Predicate<? super class_1297> predicate) { return method_8335(except, box).stream().filter(predicate).toList(); }
	public <T extends class_1297> java.util.List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, java.util.function.Predicate<? super T> predicate) { return live().map(filter::method_31796).filter(e -> e != null && e.method_5829().method_994(box) && predicate.test(e)).toList(); }
	// one above the highest block in the column the heightmap counts (field_13203 leaves leaves out), or the bottom of the world
	public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
		java.util.NavigableMap<Integer, class_2680[]> column = column(x, z);
		if (column != null) for (java.util.Map.Entry<Integer, class_2680[]> section : column.descendingMap().entrySet()) for (int y = 15; y >= 0; y--) {
			class_2680 s = section.getValue()[index(x, y, z)];
			if (s != null && !(heightmap == class_2902.class_2903.field_13203 && s.method_26204() instanceof class_2397)) return section.getKey() * 16 + y + 1;
		}
		return method_31607();
	}
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.method_29180(new class_2960("dimension")), new class_2960("overworld"));
	public boolean field_9236;
	public boolean method_8608() { return field_9236; }
	// the registries this world sees; a server world answers with its server's (class_3218)
	private final class_5455 registryManager = new class_5455(new java.util.HashMap<>());
	public class_5455 method_30349() { return registryManager; }
	private java.util.List<class_1297> entities = new java.util.concurrent.CopyOnWriteArrayList<>();
	// blocks by chunk column, then by 16-high section: 16x16x16 states each, null for air
	private java.util.Map<Long, java.util.NavigableMap<Integer, class_2680[]>> blockStates = new java.util.concurrent.ConcurrentHashMap<>();
	private java.util.NavigableMap<Integer, class_2680[]> column(int x, int z) { return blockStates.get(class_1923.method_8331(x >> 4, z >> 4)); }
	private static int index(int x, int y, int z) { return ((y & 15) * 16 + (z & 15)) * 16 + (x & 15); }
	private void put(class_2338 pos, class_2680 state) {
		blockStates.computeIfAbsent(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4), k -> new java.util.concurrent.ConcurrentSkipListMap<>())
			.computeIfAbsent(pos.method_10264() >> 4, k -> new class_2680[4096])[index(pos.method_10263(), pos.method_10264(), pos.method_10260())] = state.method_26215() ? null : state;
	}
	// a generated chunk's blocks and block entities join the world as they are, with no block updates, then the entities spawned in it
	void loadChunk(class_2791 chunk) {
		class_1923 c = chunk.method_12004();
		for (int y = chunk.method_31607(); y < chunk.method_31600(); y++) for (int x = c.method_8326(); x <= c.method_8327(); x++) for (int z = c.method_8328(); z <= c.method_8329(); z++) {
			class_2338 pos = new class_2338(x, y, z);
			class_2680 state = chunk.method_8320(pos);
			if (!state.method_26215()) put(pos, state);
			class_2586 be = chunk.method_8321(pos);
			if (be != null) { be.method_31662(this); blockEntities.put(pos, be); }
		}
		if (chunk instanceof class_2839 proto) proto.entities.forEach(this::method_8649);
	}
	private final class_5819 random = class_5819.method_43047();
	private final class_8109 damageSources = new class_8109();
	protected long time;
	protected long timeOfDay;
	private boolean raining;
	public boolean method_8649(class_1297 entity) { if (!entities.contains(entity)) entities.add(entity); return true; }
	// entities still in the world (a discarded one drops out)
	java.util.stream.Stream<class_1297> live() { entities.removeIf(class_1297::method_31481); return entities.stream(); }
	public java.util.List<class_1297> method_8335(class_1297 except, class_238 box) { return live().filter(e -> e != except && e.method_5829().method_994(box)).toList(); }
	public <T extends class_1297> java.util.List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> predicate) { return live().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().method_994(box) && predicate.test(e)).toList(); }
	public java.util.List<? extends class_1657> method_18456() { return live().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList(); }
	public class_1297 method_8469(int id) { return live().filter(e -> e.method_5628() == id).findFirst().orElse(null); }
	public class_1657 method_18460(class_1297 entity, double maxDistance) {
		class_1657 best = null; double bestD = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
		for (class_1657 p : method_18456()) { if (p.method_7325()) continue; double d = p.method_5858(entity); if (d < bestD) { bestD = d; best = p; } }
		return best;
	}
	public class_1657 method_18463(class_4051 predicate, class_1309 entity, double x, double y, double z) { return method_18468(method_18456(), predicate, entity, x, y, z); }
	public <T extends class_1309> T method_18468(java.util.List<? extends T> candidates, class_4051 predicate, class_1309 entity, double x, double y, double z) {
		T best = null; double bestD = Double.MAX_VALUE; class_243 at = new class_243(x, y, z);
		for (T c : candidates) { if (!predicate.method_18419(entity, c)) continue; double d = c.method_5707(at); if (d < bestD) { bestD = d; best = c; } }
		return best;
	}
	public class_2680 method_8320(class_2338 pos) {
		java.util.NavigableMap<Integer, class_2680[]> column = column(pos.method_10263(), pos.method_10260());
		class_2680[] section = column == null ? null : column.get(pos.method_10264() >> 4);
		class_2680 s = section == null ? null : section[index(pos.method_10263(), pos.method_10264(), pos.method_10260())];
		return s != null ? s : class_2246.field_10124.method_9564();
	}
	// flag 1 tells the neighbours; on the server the old block hears it was replaced and the new one that it was added;
	// a block with a block entity gets one (kept while the block stays)
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		pos = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
		class_2680 old = method_8320(pos);
		if (old == state) return false;
		put(pos, state);
		if (!field_9236) old.method_26170(this, pos, state, (flags & 64) != 0);
		else if (!old.method_27852(state.method_26204())) method_8544(pos);
		if (state.method_26204() instanceof class_2343 provider) {
			class_2586 be = blockEntities.get(pos);
			if (be == null || !be.method_11017().method_20526(state)) {
				be = provider.method_10123(pos, state);
				if (be != null) { be.method_31662(this); blockEntities.put(pos, be); }
			} else be.method_31664(state);
		}
		if (!field_9236) state.method_26182(this, pos, old, (flags & 64) != 0);
		if ((flags & 1) != 0) method_8408(pos, state.method_26204());
		return true;
	}
	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
	// the block gives way to air, dropping its item when asked
	public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
		class_2680 state = method_8320(pos);
		if (state.method_26215()) return false;
		if (drop && state.method_26204().method_8389() != null) class_2248.method_9577(this, pos, new class_1799(state.method_26204().method_8389()));
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}
	private java.util.Map<class_2338, class_2586> blockEntities = new java.util.concurrent.ConcurrentHashMap<>();
	public final class_5819 field_9229 = random;
	// a client world shows its server world's blocks and entities: the stand-in shares them (class_638)
	protected void share(class_1937 world) { entities = world.entities; blockStates = world.blockStates; blockEntities = world.blockEntities; }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public void method_8544(class_2338 pos) { class_2586 be = blockEntities.remove(pos); if (be != null) be.method_11012(); }
	public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) { method_8320(pos).method_26199(this, pos, sourceBlock, sourcePos, false); }
	public void method_8408(class_2338 pos, class_2248 block) { for (class_2350 d : class_2350.values()) method_8492(new class_2338(pos.method_10263() + d.method_10148(), pos.method_10264() + d.method_10164(), pos.method_10260() + d.method_10165()), block, pos); }
	public void method_8455(class_2338 pos, class_2248 block) {}
	// block events run at once on the block still standing there
	public void method_8427(class_2338 pos, class_2248 block, int type, int data) { class_2680 s = method_8320(pos); if (s.method_27852(block)) block.method_9592(s, this, pos, type, data); }
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch); }
	// scheduled block ticks by (pos, block): a tick already waiting is not scheduled again
	private final java.util.Map<java.util.List<Object>, Long> blockTicks = new java.util.LinkedHashMap<>();
	private final java.util.Map<java.util.List<Object>, Long> fluidTicks = new java.util.LinkedHashMap<>();
	private long tickClock;
	public void method_39279(class_2338 pos, class_2248 block, int delay) { blockTicks.putIfAbsent(java.util.List.of(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), block), tickClock + delay); }
	public void method_39281(class_2338 pos, class_3611 fluid, int delay) { fluidTicks.putIfAbsent(java.util.List.of(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), fluid), tickClock + delay); }
	// one step of the block clock: due scheduled ticks run on blocks still there, then every block entity's ticker
	protected void tickBlocks() {
		tickClock++;
		java.util.List<java.util.List<Object>> due = new java.util.ArrayList<>();
		blockTicks.forEach((k, t) -> { if (t <= tickClock) due.add(k); });
		for (java.util.List<Object> k : due) {
			blockTicks.remove(k);
			class_2338 p = (class_2338) k.get(0); class_2248 b = (class_2248) k.get(1); class_2680 s = method_8320(p);
			if (s.method_27852(b) && this instanceof class_3218 sw) b.method_9588(s, sw, p, random);
		}
		// random ticks at the host's default rate: 3 random positions a tick in each 16x16x16 section
		if (this instanceof class_3218 sw) blockStates.forEach((chunk, column) -> column.forEach((sy, states) -> { for (int i = 0; i < 3; i++) {
			int n = random.method_43048(4096); class_2680 s = states[n];
			if (s != null && s.method_26229()) s.method_26204().method_9514(s, sw, new class_2338((int) (long) chunk * 16 + (n & 15), sy * 16 + (n >> 8), (int) (chunk >> 32) * 16 + (n >> 4 & 15)), random);
		} }));
		method_18471();
	}
	public void method_18471() { for (class_2586 be : new java.util.ArrayList<>(blockEntities.values())) if (!be.method_11015()) tickBlockEntity(be); }
	@SuppressWarnings("unchecked")
	private <T extends class_2586> void tickBlockEntity(T be) {
		class_2680 s = method_8320(be.method_11016());
		if (s.method_26204() instanceof class_2343 provider) { class_5558<T> ticker = provider.method_31645(this, s, (class_2591<T>) be.method_11017()); if (ticker != null) ticker.method_31663(this, be.method_11016(), s, be); }
	}
	// sky light is full where no block stands above the position
	public int method_8314(class_1944 type, class_2338 pos) {
		if (type != class_1944.field_9284) return 0;
		java.util.NavigableMap<Integer, class_2680[]> column = column(pos.method_10263(), pos.method_10260());
		if (column != null) for (java.util.Map.Entry<Integer, class_2680[]> section : column.tailMap(pos.method_10264() >> 4, true).entrySet()) for (int y = 0; y < 16; y++)
			if (section.getKey() * 16 + y > pos.method_10264() && section.getValue()[index(pos.method_10263(), y, pos.method_10260())] != null) return 0;
		return 15;
	}
	// the sun's angle as a fraction of a turn: 0 at noon, 0.5 at midnight
	public float method_30274(float tickDelta) { double d = (timeOfDay + tickDelta) / 24000.0 - 0.25; return (float) (d - Math.floor(d)); }
	public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
	public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
	// no block's collision shape reaches into the box
	public boolean method_8587(class_1297 entity, class_238 box) {
		for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++) for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++) for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
			class_2338 p = new class_2338(x, y, z);
			for (class_238 b : method_8320(p).method_26220(this, p).method_1090()) if (b.method_996(p).method_994(box)) return false;
		}
		return true;
	}
	// walks the segment in small steps; the first block whose collision shape holds the point is hit, on the face the segment crossed into it
	public class_3965 method_17742(class_3959 context) {
		class_243 from = context.method_17750(), to = context.method_17747(), d = to.method_1020(from), n = d.method_1029();
		class_2350 facing = class_2350.method_10142(-n.field_1352, -n.field_1351, -n.field_1350);
		int steps = Math.max(1, (int) Math.ceil(d.method_1033() * 16));
		class_2338 last = null;
		for (int i = 0; i <= steps; i++) {
			class_243 p = from.method_1019(d.method_1021((double) i / steps));
			class_2338 bp = new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
			for (class_238 b : method_8320(bp).method_26220(this, bp).method_1090())
				if (b.method_996(bp).method_1006(p)) return i == 0 ? new class_3965(p, facing, bp, true) : entered(b.method_996(bp), from, d, bp);
			last = bp;
		}
		return class_3965.method_17778(to, facing, last);
	}
	// the segment enters the box where it crosses the last of the box's three slabs, through that slab's near face
	private static class_3965 entered(class_238 b, class_243 from, class_243 d, class_2338 bp) {
		double tx = enter(b.field_1323, b.field_1320, from.field_1352, d.field_1352), ty = enter(b.field_1322, b.field_1325, from.field_1351, d.field_1351), tz = enter(b.field_1321, b.field_1324, from.field_1350, d.field_1350);
		double t = Math.max(tx, Math.max(ty, tz));
		class_2350 side = t == tx ? (d.field_1352 > 0 ? class_2350.field_11039 : class_2350.field_11034) : t == ty ? (d.field_1351 > 0 ? class_2350.field_11033 : class_2350.field_11036) : (d.field_1350 > 0 ? class_2350.field_11043 : class_2350.field_11035);
		return new class_3965(from.method_1019(d.method_1021(t)), side, bp, false);
	}
	private static double enter(double lo, double hi, double a, double d) { return d > 0 ? (lo - a) / d : d < 0 ? (hi - a) / d : Double.NEGATIVE_INFINITY; }
	// damages living entities within twice the power, less with distance
	public class_1927 method_8437(class_1297 source, double x, double y, double z, float power, class_7867 sourceType) {
		class_243 at = new class_243(x, y, z); double r = power * 2.0;
		for (class_1297 e : method_8335(source, new class_238(x - r, y - r, z - r, x + r, y + r, z + r))) {
			double f = 1.0 - Math.sqrt(e.method_5707(at)) / r;
			if (f > 0) e.method_5643(new class_1282("explosion", source, source instanceof class_1676 p ? p.method_24921() : source), (float) (f * r * 4.0));
		}
		return new class_1927();
	}
	public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {}
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}
	public void method_45445(class_1297 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
	public class_8109 method_48963() { return damageSources; }
	public class_5819 method_8409() { return random; }
	public long method_8510() { return time; }
	public boolean method_8530() { return Math.floorMod(timeOfDay, 24000L) < 12000L; }
	public boolean method_8419() { return raining; }
	public int method_31607() { return -64; }
	public int method_31600() { return method_31607() + 384; }
	// the stand-in keeps every chunk of its worlds in memory
	public boolean method_22340(class_2338 pos) { return true; }
	private final class_5217 properties = () -> false; // not hardcore
	public class_5217 method_8401() { return properties; }
	/** A sound at a position; sound output does nothing in the stand-in. */
	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {}
	public int method_31605() { return 384; }
	public enum class_7867 {
		field_40891;
	}
	public net.minecraft.server.MinecraftServer method_8503() { return null; }
	private class_5321<class_1937> registryKey;
	public class_5321<class_1937> method_27983() { return registryKey; }
	private final class_1928 gameRules = new class_1928();
	public class_1928 method_8450() { return gameRules; }
	private float rainGradient;
	public float method_8430(float delta) { return rainGradient; }
	public class_1657 method_18470(java.util.UUID uuid) { for (class_1657 p : method_18456()) if (p.method_5667().equals(uuid)) return p; return null; }
}
