// Stand-in for Minecraft's class_5712 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5712 {
	public static final class_5712 field_37676 = new class_5712("entity_die");
	private final String id;
	public class_5712(String id) { this.id = id; }
}
