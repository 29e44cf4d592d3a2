// Stand-in for Minecraft's class_1703 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	public final int field_7763;
	protected class_1703(int syncId) { this.field_7763 = syncId; }
	private class_3917<?> type;
	protected class_1703(class_3917<?> type, int syncId) { this(syncId); this.type = type; }
	public class_3917<?> method_17358() { return type; }
	public abstract class_1799 method_7601(class_1657 player, int slot);
	public abstract boolean method_7597(class_1657 player);
	// the stack the player holds on the cursor while the menu is open
	private class_1799 cursor = class_1799.field_8037;
	public class_1799 method_34255() { return cursor; }
	// closing gives a stack left on the cursor back to the player's inventory (dropped where it has no room)
	public void method_7595(class_1657 player) {
		if (!cursor.method_7960() && !player.method_31548().method_7394(cursor)) player.method_7329(cursor, false, false);
		cursor = class_1799.field_8037;
	}
	// the host's slot click: a quick move, repeated while it keeps moving the same item; or a pick up, left button (0) for the whole
	// stack, right (1) for half of the slot's (the larger half) or one of the cursor's; a cursor stack the slot accepts goes into it up
	// to the slot's limit, onto the same item, or swaps with a different one
	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
		class_1735 slot = field_7761.get(slotIndex);
		class_1799 there = slot.method_7677();
		if (actionType == class_1713.field_7794) {
			for (class_1799 moved = method_7601(player, slotIndex); !moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved); ) moved = method_7601(player, slotIndex);
		} else if (cursor.method_7960()) {
			if (there.method_7960()) return;
			cursor = there.method_7971(button == 0 ? there.method_7947() : (there.method_7947() + 1) / 2);
			slot.method_7673(there.method_7960() ? class_1799.field_8037 : there);
		} else if (slot.method_7680(cursor)) {
			int limit = Math.min(slot.method_7675(), cursor.method_7914()), room = there.method_7960() ? limit : limit - there.method_7947();
			if (!there.method_7960() && !class_1799.method_31577(cursor, there)) {
				if (cursor.method_7947() > limit) return;
				slot.method_7673(cursor);
				cursor = there;
			} else if (room > 0) {
				class_1799 put = cursor.method_7971(Math.min(button == 0 ? cursor.method_7947() : 1, room));
				put.method_7939(put.method_7947() + there.method_7947());
				slot.method_7673(put);
			}
		}
	}
	protected static void method_17359(class_1263 inventory, int expectedSize) { if (inventory.method_5439() < expectedSize) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize); }
	// merges the stack into the slots [startIndex, endIndex): first onto equal stacks, then into empty slots
	protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
			for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
				class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
				class_1799 there = slot.method_7677();
				int limit = Math.min(slot.method_7675(), stack.method_7914());
				if (pass == 0 && !there.method_7960() && class_1799.method_31577(stack, there) && there.method_7947() < limit) {
					int add = Math.min(stack.method_7947(), limit - there.method_7947());
					there.method_7933(add); stack.method_7934(add); slot.method_7668(); moved = true;
				} else if (pass == 1 && there.method_7960() && slot.method_7680(stack)) {
					slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), limit))); moved = true;
				}
			}
		}
		return moved;
	}
	protected class_1735 method_7621(class_1735 slot) { slot.field_7874 = field_7761.size(); field_7761.add(slot); return slot; }
	public class_1735 method_7611(int index) { return field_7761.get(index); }
}
