// Stand-in for Minecraft's class_1661 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1661 {
	public final class_1657 field_7546;
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public int field_7545;
	public class_1661(class_1657 player) { this.field_7546 = player; }
	// puts the stack into the first empty main slot
	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) return false;
		for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) { field_7547.set(i, stack.method_7972()); stack.method_7939(0); return true; }
		return false;
	}
}
