// Stand-in for Minecraft's class_5820 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

/**
 * Delegates every call to one java.util.Random, seeded on construction and reseeded by
 * method_43052.
 */
public class class_5820 implements class_5819 {
	private final java.util.Random random;
	public class_5820(long seed) { this.random = new java.util.Random(seed); }
	public void method_43052(long seed) { random.setSeed(seed); }
	@Override public int method_43048(int bound) { return random.nextInt(bound); }
	@Override public float method_43057() { return random.nextFloat(); }
	@Override public double method_43058() { return random.nextDouble(); }
	@Override public boolean method_43056() { return random.nextBoolean(); }
	@Override public double method_43059() { return random.nextGaussian(); }
	@Override public int method_43054() { return random.nextInt(); }
	@Override public long method_43055() { return random.nextLong(); }
}
