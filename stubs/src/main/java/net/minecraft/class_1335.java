// Stand-in for Minecraft's class_1335 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1335 {
	protected final class_1308 field_6371;
	public class_1335(class_1308 entity) { this.field_6371 = entity; }
	public void method_6240() {}
}
