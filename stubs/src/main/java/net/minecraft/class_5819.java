// Stand-in for Minecraft's class_5819 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5819 {
	/**
	 * This is backed by java.util.Random here, while the game creates its own generator.
	 */
	static class_5819 method_43047() { java.util.Random r = new java.util.Random(); return new class_5819() { public int method_43048(int bound) { return r.nextInt(bound); } public float method_43057() { return r.nextFloat(); } public double method_43058() { return r.nextDouble(); } public boolean method_43056() { return r.nextBoolean(); } public double method_43059() { return r.nextGaussian(); } public int method_43054() { return r.nextInt(); } public long method_43055() { return r.nextLong(); } }; }
	int method_43048(int bound);
	float method_43057();
	double method_43058();
	boolean method_43056();
	double method_43059();
	int method_43054();
	long method_43055();
}
