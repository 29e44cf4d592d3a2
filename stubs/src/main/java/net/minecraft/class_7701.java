// Stand-in for Minecraft's class_7701 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7701 {
	public static final class_7699 field_40182 = new class_7699(java.util.Set.of("vanilla"));
}
