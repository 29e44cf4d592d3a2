// Stand-in for Minecraft's class_8235 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_8235 extends class_1922 {
	// a side is powered when the neighbour there gives off weak power towards it
	default boolean method_49803(class_2338 pos) {
		for (class_2350 d : class_2350.values()) {
			class_2338 n = new class_2338(pos.method_10263() + d.method_10148(), pos.method_10264() + d.method_10164(), pos.method_10260() + d.method_10165());
			if (method_8320(n).method_26195(this, n, d) > 0) return true;
		}
		return false;
	}
}
