// Stand-in for Minecraft's class_310 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	// item search: registered items whose id or name holds the query
	private final class_1124 searchManager = new class_1124();
	{ searchManager.method_4858(class_1124.field_5495, query -> { java.util.List<class_1799> found = new java.util.ArrayList<>(); for (class_1792 item : class_7923.field_41178) if (class_7923.field_41178.method_10221(item).toString().contains(query) || item.method_7848().getString().toLowerCase(java.util.Locale.ROOT).contains(query)) found.add(new class_1799(item)); return found; }); }
	public <T> class_1129<T> method_1484(class_1124.class_1125<T> key) { return searchManager.method_4868(key); }
	public class_746 field_1724;
	public class_638 field_1687;
	public class_315 field_1690 = new class_315();
	public class_327 field_1772 = new class_327();
	public class_757 field_1773 = new class_757();
	public class_761 field_1769 = new class_761(this);
	public class_312 field_1729 = new class_312(this);
	public class_329 field_1705 = new class_329();
	public class_702 field_1713 = new class_702();
	public class_636 field_1761;
	public class_1297 field_1692;
	public class_239 field_1765;
	public class_437 field_1755;
	private final class_1144 soundManager = new class_1144();
	private final class_1041 window = new class_1041();
	private final class_1060 textureManager = new class_1060();
	private final class_4599 bufferBuilders = new class_4599();
	private final class_824 blockEntityRenderDispatcher = new class_824();
	private final class_918 itemRenderer = new class_918();
	private final class_3695 profiler = new class_3695();
	private float tickDelta;
	private float lastFrameDuration = 1.0F;
	private int currentFps;
	public static class_310 method_1551() { if (instance == null) instance = new class_310(); return instance; }
	// tasks handed to the client from other threads, run by the client thread at the start of its tick
	private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();
	private Thread thread = Thread.currentThread();
	/** Runs the task now on the client thread, else at the client's next tick. */
	public void execute(Runnable task) { if (Thread.currentThread() == thread) task.run(); else tasks.add(task); }
	/** Queues the task for the client's next tick. */
	public void method_18858(Runnable task) { tasks.add(task); }
	/** The start of the client tick: the thread calling it becomes the client thread and the queued tasks run. */
	public void runTasks() { thread = Thread.currentThread(); for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }
	public class_634 method_1562() { return field_1724 == null ? null : field_1724.field_3944; }
	public class_1144 method_1483() { return soundManager; }
	public class_1041 method_22683() { return window; }
	public class_1060 method_1531() { return textureManager; }
	public class_4599 method_22940() { return bufferBuilders; }
	public class_824 method_31975() { return blockEntityRenderDispatcher; }
	public class_918 method_1480() { return itemRenderer; }
	public class_3695 method_16011() { return profiler; }
	public float method_1488() { return tickDelta; }
	public float method_1534() { return lastFrameDuration; }
	public int method_47599() { return currentFps; }
	// the host's frame counter: the frames drawn in the last second
	private final java.util.ArrayDeque<Long> frames = new java.util.ArrayDeque<>();
	public void frameDrawn() { long now = System.nanoTime(); frames.add(now); while (now - frames.peekFirst() >= 1_000_000_000L) frames.poll(); currentFps = frames.size(); }
	public class_1297 method_1560() { return field_1724; }
	public void method_1507(class_437 screen) { this.field_1755 = screen; if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502()); }
	public boolean method_27022(class_1297 entity) { return entity.method_5851(); }
	private int field_1752;
	private class_1132 field_1766;
	private boolean connectedToRealms;
	public boolean method_1589() { return connectedToRealms; }
	private class_642 currentServerEntry;
	public class_642 method_1558() { return currentServerEntry; }
}
