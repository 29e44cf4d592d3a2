// Stand-in for Minecraft's class_2088 (host, not rebuilt): the fixed biome source the world preset's data names.
package net.minecraft;

public class class_2088 extends class_1966 {
	public static final com.mojang.serialization.Codec<class_2088> CODEC = class_1959.ENTRY_CODEC.fieldOf("biome").codec().xmap(class_2088::new, s -> s.biome);
	private final class_6880<class_1959> biome;
	public class_2088(class_6880<class_1959> biome) { this.biome = biome; }
	@Override protected com.mojang.serialization.Codec<? extends class_1966> method_28442() { return CODEC; }
	@Override protected java.util.stream.Stream<class_6880<class_1959>> method_49494() { return java.util.stream.Stream.of(biome); }
	@Override public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise) { return biome; }
	@Override public boolean equals(Object o) { return o instanceof class_2088 s && s.biome.equals(biome); }
	@Override public int hashCode() { return biome.hashCode(); }
}
