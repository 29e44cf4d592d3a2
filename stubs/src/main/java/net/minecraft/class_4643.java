// Stand-in for Minecraft's class_4643 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4643 {
	public final class_4651 field_21288;
	public final class_4651 field_29280;
	public class_4643(class_4651 trunkProvider, class_4651 foliageProvider) { this.field_21288 = trunkProvider; this.field_29280 = foliageProvider; }
}
