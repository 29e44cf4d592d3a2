// Stand-in for Minecraft's class_4651 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4651 {
	public abstract class_2680 method_23455(class_5819 random, class_2338 pos);
	// the host's simple state provider, the one kind the shipped data uses: {"type": "minecraft:simple_state_provider", "state": {"Name": id, "Properties": {name: value}}}
	static final com.mojang.serialization.Codec<class_4651> CODEC = com.mojang.serialization.Codec.of(p -> com.mojang.serialization.DataResult.error("Providers are only read"), o -> {
		if (!(o instanceof java.util.Map<?, ?> map) || !"minecraft:simple_state_provider".equals(map.get("type")) || !(map.get("state") instanceof java.util.Map<?, ?> state)) return com.mojang.serialization.DataResult.error("Not a simple state provider: " + o);
		class_2487 nbt = new class_2487(), properties = new class_2487();
		nbt.method_10582("Name", String.valueOf(state.get("Name")));
		if (state.get("Properties") instanceof java.util.Map<?, ?> p) p.forEach((k, v) -> properties.method_10582(String.valueOf(k), String.valueOf(v)));
		nbt.method_10566("Properties", properties);
		class_2680 block = class_2512.method_10681(class_7923.field_41175.method_46771(), nbt);
		return com.mojang.serialization.DataResult.success(new class_4651() { @Override public class_2680 method_23455(class_5819 random, class_2338 pos) { return block; } });
	});
}
