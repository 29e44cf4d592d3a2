// Stand-in for Minecraft's class_1723 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1723 extends class_1703 {
	private final class_1657 owner;
	// the player's own menu: the 27 main slots (menu 0-26), then the hotbar (menu 27-35)
	public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
		super(null, 0);
		this.owner = owner;
		for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, col, 8 + col * 18, 142));
	}
	@Override public boolean method_7597(class_1657 player) { return true; }
	@Override public class_1799 method_7601(class_1657 player, int slotIndex) {
		class_1735 slot = field_7761.get(slotIndex);
		if (!slot.method_7681()) return class_1799.field_8037;
		class_1799 stack = slot.method_7677(); class_1799 before = stack.method_7972();
		if (!(slotIndex < 27 ? method_7616(stack, 27, 36, false) : method_7616(stack, 0, 27, false))) return class_1799.field_8037;
		if (stack.method_7960()) slot.method_7673(class_1799.field_8037); else slot.method_7668();
		return before;
	}
}
