// Stand-in for Minecraft's class_1936 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1936 extends class_4538 {
	class_5819 method_8409();
	boolean method_8649(class_1297 entity);
	// the stand-in world keeps no regional difficulty: a plain instance
	default class_1266 method_8404(class_2338 pos) { return new class_1266(); }
	void method_39279(class_2338 pos, class_2248 block, int delay);
	void method_39281(class_2338 pos, class_3611 fluid, int delay);
}
