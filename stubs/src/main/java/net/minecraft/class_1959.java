// Stand-in for Minecraft's class_1959 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1959 {
	// a biome named by its id; the biome itself is data the host loads from the datapack
	static final com.mojang.serialization.Codec<class_6880<class_1959>> ENTRY_CODEC = com.mojang.serialization.Codec.STRING.flatXmap(
		id -> com.mojang.serialization.DataResult.success(new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41236, new class_2960(id)), null)),
		entry -> entry.method_40230().map(key -> com.mojang.serialization.DataResult.success(key.method_29177().toString())).orElseGet(() -> com.mojang.serialization.DataResult.error("Unnamed biome " + entry)));
}
