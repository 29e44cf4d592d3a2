// Stand-in for Minecraft's class_2291 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2291 {
	private final class_7225<class_1792> field_37972;
	private com.mojang.datafixers.util.Either<class_6880<class_1792>, class_6885<class_1792>> field_37973;
	private final com.mojang.brigadier.StringReader field_10802;
	private final boolean allowTag;
	private class_2291(class_7225<class_1792> registryWrapper, com.mojang.brigadier.StringReader reader, boolean allowTag) { this.field_37972 = registryWrapper; this.field_10802 = reader; this.allowTag = allowTag; }
}
