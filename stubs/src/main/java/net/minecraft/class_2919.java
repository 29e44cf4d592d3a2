// Stand-in for Minecraft's class_2919 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2919 implements class_5819 {
	private final class_5819 base;
	public class_2919(class_5819 base) { this.base = base; }
	public void method_43052(long seed) {
		if (!(base instanceof class_5820 seeded)) throw new UnsupportedOperationException("Base random cannot be seeded: " + base);
		seeded.method_43052(seed);
	}
	// seeds from the world seed and a block column, so each chunk's decoration is repeatable
	public long method_12661(long worldSeed, int blockX, int blockZ) {
		method_43052(worldSeed);
		long a = base.method_43055() | 1L;
		long b = base.method_43055() | 1L;
		long seed = (long) blockX * a + (long) blockZ * b ^ worldSeed;
		method_43052(seed);
		return seed;
	}
	@Override public int method_43048(int bound) { return base.method_43048(bound); }
	@Override public float method_43057() { return base.method_43057(); }
	@Override public double method_43058() { return base.method_43058(); }
	@Override public boolean method_43056() { return base.method_43056(); }
	@Override public double method_43059() { return base.method_43059(); }
	@Override public int method_43054() { return base.method_43054(); }
	@Override public long method_43055() { return base.method_43055(); }
}
