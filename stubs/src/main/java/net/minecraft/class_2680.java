// Stand-in for Minecraft's class_2680 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
	public class_2680(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }
	@Override protected class_2680 method_26233() { return this; }
	public class_2680(class_2248 block, com.google.common.collect.ImmutableMap<class_2769<?>, Comparable<?>> entries, com.mojang.serialization.MapCodec<class_2680> codec) { this(block, entries == null ? java.util.Map.of() : entries); }
}
