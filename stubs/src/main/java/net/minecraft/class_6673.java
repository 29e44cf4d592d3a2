// Stand-in for Minecraft's class_6673 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_6673 {
	private static final java.util.concurrent.atomic.AtomicLong UNIQUIFIER = new java.util.concurrent.atomic.AtomicLong(System.nanoTime());
	// a fresh seed for each call
	public static long method_39001() { return UNIQUIFIER.updateAndGet(s -> s * 6364136223846793005L + 1442695040888963407L) ^ System.nanoTime(); }
}
