// Stand-in for Minecraft's class_156 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_156 {
	public static java.util.concurrent.ExecutorService method_18349() { return java.util.concurrent.ForkJoinPool.commonPool(); }
	private static final java.util.concurrent.ExecutorService IO = java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "IO-Worker"); t.setDaemon(true); return t; });
	public static java.util.concurrent.ExecutorService method_27958() { return IO; }
	public static <T> java.util.function.Supplier<T> method_37910(String name, java.util.function.Supplier<T> supplier) { return supplier; }
}
