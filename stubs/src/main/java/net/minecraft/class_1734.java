// Stand-in for Minecraft's class_1734 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1734 extends class_1735 {
	private final class_8566 input;
	private final class_1657 player;
	public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) { super(inventory, index, x, y); this.player = player; this.input = input; }
	@Override
	public boolean method_7680(class_1799 stack) { return false; }
}
