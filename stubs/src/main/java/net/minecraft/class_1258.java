// Stand-in for Minecraft's class_1258 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1258 implements class_1263 {
	private final class_1263 first, second;
	public class_1258(class_1263 first, class_1263 second) { this.first = first; this.second = second; }
	public boolean method_5405(class_1263 inventory) { return first == inventory || second == inventory; }
	private class_1263 at(int slot) { return slot < first.method_5439() ? first : second; }
	private int local(int slot) { return slot < first.method_5439() ? slot : slot - first.method_5439(); }
	/**
	 * Not overriding the stack limit leaves the interface's 64, where the game takes the first
	 * half's limit; opening and closing reach neither half.
	 */
	@Override public int method_5439() { return first.method_5439() + second.method_5439(); }
	@Override public boolean method_5442() { return first.method_5442() && second.method_5442(); }
	@Override public class_1799 method_5438(int slot) { return at(slot).method_5438(local(slot)); }
	@Override public class_1799 method_5434(int slot, int amount) { return at(slot).method_5434(local(slot), amount); }
	@Override public class_1799 method_5441(int slot) { return at(slot).method_5441(local(slot)); }
	@Override public void method_5447(int slot, class_1799 stack) { at(slot).method_5447(local(slot), stack); }
	@Override public void method_5431() { first.method_5431(); second.method_5431(); }
	@Override public boolean method_5443(class_1657 player) { return first.method_5443(player) && second.method_5443(player); }
	@Override public void method_5448() { first.method_5448(); second.method_5448(); }
}
