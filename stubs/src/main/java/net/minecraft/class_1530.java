// Stand-in for Minecraft's class_1530 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1530 extends class_1297 {
	protected class_2338 field_7100;
	protected class_1530(class_1299<? extends class_1530> type, class_1937 world) { super(type, world); }
	@Override
	public void method_5749(class_2487 nbt) { this.field_7100 = new class_2338(nbt.method_10550("TileX"), nbt.method_10550("TileY"), nbt.method_10550("TileZ")); }
}
