// Stand-in for Minecraft's class_2512 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2512 {
	// a block state written as {Name: "ns:block", Properties: {name: value}}; unknown blocks read as air
	public static class_2680 method_10681(class_7871<class_2248> blocks, class_2487 nbt) {
		if (!nbt.method_10573("Name", 8)) return class_2246.field_10124.method_9564();
		class_5321<class_2248> key = class_5321.method_29179(class_5321.<class_2248>method_29180(new class_2960("block")), new class_2960(nbt.method_10558("Name")));
		java.util.Optional<class_6880.class_6883<class_2248>> block = blocks.method_46746(key);
		if (block.isEmpty()) return class_2246.field_10124.method_9564();
		class_2680 state = block.get().comp_349().method_9564();
		if (nbt.method_10573("Properties", 10)) {
			class_2487 properties = nbt.method_10562("Properties");
			for (String name : properties.method_10541()) {
				class_2769<?> property = block.get().comp_349().method_9595().method_11663(name);
				if (property != null) state = withValue(state, property, properties.method_10558(name));
			}
		}
		return state;
	}
	private static <T extends Comparable<T>> class_2680 withValue(class_2680 state, class_2769<T> property, String value) {
		for (T v : property.method_11898()) if (property.method_11901(v).equals(value)) return state.method_11657(property, v);
		return state;
	}
}
