// Stand-in for Minecraft's class_1277 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1277 implements class_1263 {
	private final class_2371<class_1799> stacks;
	public class_1277(int size) { this.stacks = class_2371.method_10213(size, class_1799.field_8037); }
	@Override public int method_5439() { return stacks.size(); }
	@Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037; }
	@Override public class_1799 method_5434(int slot, int amount) { class_1799 s = class_1262.method_5430(stacks, slot, amount); if (!s.method_7960()) method_5431(); return s; }
	@Override public class_1799 method_5441(int slot) { return class_1262.method_5428(stacks, slot); }
	@Override public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); if (!stack.method_7960() && stack.method_7947() > method_5444()) stack.method_7939(method_5444()); method_5431(); }
	@Override public boolean method_5442() { for (class_1799 s : stacks) if (!s.method_7960()) return false; return true; }
	/**
	 * This body is empty here, while the game's version tells each registered listener that the
	 * inventory changed.
	 */
	@Override public void method_5431() {}
	@Override public boolean method_5443(class_1657 player) { return true; }
	@Override public void method_5448() { stacks.clear(); method_5431(); }
}
