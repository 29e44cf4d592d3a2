// Stand-in for Minecraft's class_2595 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2595 extends class_2624 {
	private class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);
	private int lidViewers;
	protected class_2595(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }
	@Override public int method_5439() { return 27; }
	@Override public class_1799 method_5438(int slot) { return inventory.get(slot); }
	@Override public class_1799 method_5434(int slot, int amount) { class_1799 s = class_1262.method_5430(inventory, slot, amount); if (!s.method_7960()) method_5431(); return s; }
	@Override public class_1799 method_5441(int slot) { return class_1262.method_5428(inventory, slot); }
	@Override public void method_5447(int slot, class_1799 stack) { inventory.set(slot, stack); if (stack.method_7947() > method_5444()) stack.method_7939(method_5444()); method_5431(); }
	@Override public boolean method_5442() { for (class_1799 s : inventory) if (!s.method_7960()) return false; return true; }
	@Override public boolean method_5443(class_1657 player) { return class_1263.method_49105(this, player); }
	@Override public void method_5448() { inventory.clear(); }
	@Override protected class_2561 method_17823() { return class_2561.method_43471("container.chest"); }
	@Override protected class_1703 method_5465(int syncId, class_1661 playerInventory) { return class_1707.method_19245(syncId, playerInventory, this); }
	/**
	 * Items are always read and no loot is generated; Minecraft's chest reads items only when no
	 * LootTable key is stored.
	 */
	@Override public void method_11014(class_2487 nbt) { super.method_11014(nbt); inventory = class_2371.method_10213(method_5439(), class_1799.field_8037); class_1262.method_5429(nbt, inventory); }
	@Override protected void method_11007(class_2487 nbt) { super.method_11007(nbt); class_1262.method_5426(nbt, inventory); }
	// the lid follows the viewer count the block event carries
	public boolean method_11004(int type, int data) { if (type == 1) { lidViewers = data; return true; } return false; }
	protected void method_11049(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount, int newViewerCount) { world.method_8427(pos, state.method_26204(), 1, newViewerCount); }
	/**
	 * Empty; Minecraft's scheduled tick recounts the players viewing the chest.
	 */
	public void method_31671() {}
	public static void method_31670(class_1937 world, class_2338 pos, class_2680 state, class_2595 blockEntity) {}
}
