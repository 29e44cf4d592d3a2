// Stand-in for Minecraft's class_2902 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2902 {
	private final class_2791 chunk;
	private final class_2903 type;
	private final int[] heights = new int[256];
	// starts from the blocks the chunk holds when first asked for
	public class_2902(class_2791 chunk, class_2903 type) {
		this.chunk = chunk; this.type = type; java.util.Arrays.fill(heights, chunk.method_31607());
		for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = chunk.method_31600() - 1; y >= chunk.method_31607(); y--)
			if (method_12597(x, y, z, chunk.method_8320(new class_2338(chunk.method_12004().method_8326() + x, y, chunk.method_12004().method_8328() + z)))) break;
	}
	// the first free y above the highest tracked non-air block of the column (field_13203 leaves leaves out)
	public boolean method_12597(int x, int y, int z, class_2680 state) {
		int i = (z & 15) * 16 + (x & 15);
		if (state.method_26215() || type == class_2903.field_13203 && state.method_26204() instanceof class_2397 || y + 1 <= heights[i]) return false;
		heights[i] = y + 1;
		return true;
	}
	public int method_12603(int x, int z) { return heights[(z & 15) * 16 + (x & 15)]; }
	public static enum class_2903 {
		field_13194, field_13195, field_13197, field_13203;
	}
}
