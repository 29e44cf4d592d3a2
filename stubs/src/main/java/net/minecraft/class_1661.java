// Stand-in for Minecraft's class_1661 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1661 implements class_1263 {
	// the main slot holding the same item as the stack, or -1
	public int method_7395(class_1799 stack) { for (int i = 0; i < field_7547.size(); i++) if (!field_7547.get(i).method_7960() && class_1799.method_31577(field_7547.get(i), stack)) return i; return -1; }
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
	public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	public void method_5447(int slot, class_1799 stack) {
		if (slot < field_7547.size()) field_7547.set(slot, stack);
		else if (slot < field_7547.size() + field_7548.size()) field_7548.set(slot - field_7547.size(), stack);
		else field_7544.set(slot - field_7547.size() - field_7548.size(), stack);
	}
	// empties the slot holding this very stack
	public void method_7378(class_1799 stack) { for (java.util.List<class_1799> list : java.util.List.of(field_7547, field_7548, field_7544)) for (int i = 0; i < list.size(); i++) if (list.get(i) == stack) { list.set(i, class_1799.field_8037); return; } }
	// each stack's inventory tick, with its index in its list; the selected hotbar slot is told it is selected
	public void method_7381() { for (java.util.List<class_1799> list : java.util.List.of(field_7547, field_7548, field_7544)) for (int i = 0; i < list.size(); i++) if (!list.get(i).method_7960()) list.get(i).method_7909().method_7888(list.get(i), field_7546.method_37908(), field_7546, i, list == field_7547 && i == field_7545); }
	public void method_5448() { field_7547.clear(); field_7548.clear(); field_7544.clear(); }
	// slots as an inventory: main 0-35, armor 36-39, off hand 40
	private java.util.List<class_1799> listOf(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
	private int indexIn(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
	@Override public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); }
	@Override public class_1799 method_5438(int slot) { return slot < 0 || slot >= method_5439() ? class_1799.field_8037 : listOf(slot).get(indexIn(slot)); }
	@Override public class_1799 method_5434(int slot, int amount) { return slot < 0 || slot >= method_5439() ? class_1799.field_8037 : class_1262.method_5430(listOf(slot), indexIn(slot), amount); }
	@Override public class_1799 method_5441(int slot) { return slot < 0 || slot >= method_5439() ? class_1799.field_8037 : class_1262.method_5428(listOf(slot), indexIn(slot)); }
	@Override public boolean method_5442() { for (int i = 0; i < method_5439(); i++) if (!method_5438(i).method_7960()) return false; return true; }
	@Override public void method_5431() {}
	@Override public boolean method_5443(class_1657 player) { return player == field_7546; }
	// drops every stack of the main, armor and off-hand lists
	public void method_7388() {
		for (java.util.List<class_1799> list : java.util.List.of(field_7547, field_7548, field_7544))
			for (int i = 0; i < list.size(); i++) if (!list.get(i).method_7960()) { field_7546.method_7329(list.get(i), true, false); list.set(i, class_1799.field_8037); }
	}
}
