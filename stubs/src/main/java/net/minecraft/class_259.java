// Stand-in for Minecraft's class_259 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_259 {
	private static final class_265 EMPTY = new class_265(java.util.List.of());
	private static final class_265 FULL = new class_265(java.util.List.of(new class_238(0, 0, 0, 1, 1, 1)));
	public static class_265 method_1073() { return EMPTY; }
	public static class_265 method_1077() { return FULL; }
	public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		if (minX > maxX || minY > maxY || minZ > maxZ) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
		// Only exactly flat boxes are empty here; Minecraft also treats sides thinner than 1.0E-7
		// as empty.
		if (minX == maxX || minY == maxY || minZ == maxZ) return EMPTY;
		return new class_265(java.util.List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
	}
}
