// Stand-in for Minecraft's class_1735 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

/**
 * Reads and writes one inventory index, marking the inventory dirty on each write.
 */
public class class_1735 {
	public final class_1263 field_7871;
	private final int index;
	public int field_7874;
	public final int field_7873;
	public final int field_7872;
	public class_1735(class_1263 inventory, int index, int x, int y) { this.field_7871 = inventory; this.index = index; this.field_7873 = x; this.field_7872 = y; }
	public boolean method_7680(class_1799 stack) { return true; }
	public class_1799 method_7677() { return field_7871.method_5438(index); }
	public boolean method_7681() { return !method_7677().method_7960(); }
	public void method_7673(class_1799 stack) { field_7871.method_5447(index, stack); method_7668(); }
	public void method_7668() { field_7871.method_5431(); }
	public int method_7675() { return field_7871.method_5444(); }
}
