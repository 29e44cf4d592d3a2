// Stand-in for Minecraft's class_2839 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2839 extends class_2791 {
	private final class_2680[] states;
	// the entities spawned in this chunk while it generates, which join the world with it
	final java.util.List<class_1297> entities = new java.util.ArrayList<>();
	public class_2839(class_1923 pos, int bottomY, int height) { super(pos, bottomY, height); this.states = new class_2680[16 * 16 * height]; }
	private int index(class_2338 p) {
		int y = p.method_10264() - method_31607();
		if (y < 0 || y >= method_31605() || (p.method_10263() >> 4) != pos.field_9181 || (p.method_10260() >> 4) != pos.field_9180) return -1;
		return (y * 16 + (p.method_10260() & 15)) * 16 + (p.method_10263() & 15);
	}
	@Override public class_2680 method_8320(class_2338 p) {
		int i = index(p);
		return i < 0 || states[i] == null ? class_2246.field_10124.method_9564() : states[i];
	}
	@Override public class_2680 method_12010(class_2338 p, class_2680 state, boolean moved) {
		int i = index(p);
		if (i < 0) return null;
		class_2680 old = method_8320(p);
		states[i] = state;
		return old;
	}
}
