// Stand-in for Minecraft's class_2902 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2902 {
	private final class_2791 chunk;
	private final class_2903 type;
	private final int[] heights = new int[256];
	public class_2902(class_2791 chunk, class_2903 type) { this.chunk = chunk; this.type = type; java.util.Arrays.fill(heights, chunk.method_31607()); }
	// the first free y above the highest tracked non-air block of the column
	public boolean method_12597(int x, int y, int z, class_2680 state) {
		int i = (z & 15) * 16 + (x & 15);
		if (state.method_26215() || y + 1 <= heights[i]) return false;
		heights[i] = y + 1;
		return true;
	}
	public int method_12603(int x, int z) { return heights[(z & 15) * 16 + (x & 15)]; }
	public static enum class_2903 {
		field_13194, field_13195, field_13197, field_13203;
	}
}
