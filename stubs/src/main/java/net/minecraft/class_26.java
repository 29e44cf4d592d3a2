// Stand-in for Minecraft's class_26 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_26 {
	private final java.io.File field_17664;
	private final java.util.Map<String, class_18> loadedStates = new java.util.HashMap<>();
	private final java.util.Map<String, class_2487> savedNbt = new java.util.HashMap<>(); // what method_17916 last wrote, read back by method_17924
	public class_26(java.io.File directory) { this.field_17664 = directory; }
	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(java.util.function.Function<class_2487, T> readFunction, java.util.function.Supplier<T> supplier, String id) {
		class_18 state = loadedStates.get(id);
		if (state == null) { class_2487 nbt = savedNbt.get(id); state = nbt != null ? readFunction.apply(nbt) : supplier.get(); loadedStates.put(id, state); }
		return (T) state;
	}
	public void method_123(String id, class_18 state) { loadedStates.put(id, state); }
	public void method_125() { method_17916(); }
	public void method_17916() { loadedStates.forEach((id, state) -> { if (state.method_79()) { savedNbt.put(id, state.method_75(new class_2487())); state.method_78(false); } }); }
}
