// Stand-in for Minecraft's class_3218 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5281 {
	@Override public class_3218 method_8410() { return this; }
	public void method_30771(class_1297 entity) { method_8649(entity); }
	private final net.minecraft.server.MinecraftServer server;
	private final class_5321<class_1937> registryKey;
	private final class_26 persistentStateManager;
	private final long seed;
	public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> registryKey, class_26 persistentStateManager, long seed, class_2794 generator) { this.server = server; this.registryKey = registryKey; this.persistentStateManager = persistentStateManager; this.seed = seed; this.chunkManager = new class_3215(this, generator); }
	public net.minecraft.server.MinecraftServer method_8503() { return server; }
	@Override public class_5455 method_30349() { return server.method_30611(); }
	public java.util.List<class_3222> method_47540(java.util.function.Predicate<? super class_3222> predicate, int limit) { return method_18456().stream().filter(predicate).limit(limit).toList(); }
	public class_5321<class_1937> method_27983() { return registryKey; }
	public class_26 method_17983() { return persistentStateManager; }
	public long method_8412() { return seed; }
	private final class_3215 chunkManager;
	public class_3215 method_14178() { return chunkManager; }
	// whether the position's chunk is in the world
	@Override public boolean method_22340(class_2338 pos) { return chunkManager.isLoaded(pos); }
	public class_2338 method_43126() { return class_2338.field_10980; }
	@SuppressWarnings("unchecked")
	public <T extends class_1297> java.util.List<? extends T> method_18198(class_1299<T> type, java.util.function.Predicate<? super T> predicate) { return method_8390(class_1297.class, new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), e -> e.method_5864() == type).stream().map(e -> (T) e).filter(predicate).toList(); }
	@Override @SuppressWarnings("unchecked") public java.util.List<class_3222> method_18456() { return (java.util.List<class_3222>) (java.util.List<?>) super.method_18456().stream().filter(p -> p instanceof class_3222).toList(); }
	public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) { return true; }
	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) { return count; }
	// the server's tick of this world: game time and the time of day (the daylight cycle), block ticks and block entities, then each entity not riding another, and its riders after it, carried by it
	public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) {
		time++;
		timeOfDay++;
		tickBlocks();
		for (class_1297 e : method_8390(class_1297.class, new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), e -> !e.method_5765()))
			for (class_1297 r = e; r != null && !r.method_31481(); r = r.method_31483()) {
				r.method_5773();
				if (r.method_5854() != null) r.method_5854().positionRider(r);
			}
	}
	// sleeping is possible unless the sleep percentage rule is above 100 (the stand-in keeps the default)
	private int playersSleepingPercentage = 100;
	public boolean method_33144() { return playersSleepingPercentage <= 100; }
	private boolean allPlayersSleeping;
	// counts who sleeps; the stand-in has no night skip
	public void method_8448() { allPlayersSleeping = !method_18456().isEmpty() && method_18456().stream().allMatch(p -> p.method_6113()); }
}
