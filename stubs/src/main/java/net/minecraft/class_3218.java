// Stand-in for Minecraft's class_3218 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5281 {
	@Override public class_3218 method_8410() { return this; }
	private final net.minecraft.server.MinecraftServer server;
	private final class_5321<class_1937> registryKey;
	private final class_26 persistentStateManager;
	private final long seed;
	public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> registryKey, class_26 persistentStateManager, long seed) { this.server = server; this.registryKey = registryKey; this.persistentStateManager = persistentStateManager; this.seed = seed; }
	public net.minecraft.server.MinecraftServer method_8503() { return server; }
	public class_5321<class_1937> method_27983() { return registryKey; }
	public class_26 method_17983() { return persistentStateManager; }
	public long method_8412() { return seed; }
	@Override @SuppressWarnings("unchecked") public java.util.List<class_3222> method_18456() { return (java.util.List<class_3222>) (java.util.List<?>) super.method_18456().stream().filter(p -> p instanceof class_3222).toList(); }
	public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) { return true; }
	public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) { return count; }
	// the server's tick of this world: scheduled block ticks and block entities
	public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) { tickBlocks(); }
}
