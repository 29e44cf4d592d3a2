// Stand-in for Minecraft's class_26 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_26 {
	private final java.io.File field_17664;
	private final java.util.Map<String, class_18> loadedStates = new java.util.HashMap<>();
	public class_26(java.io.File directory) { this.field_17664 = directory; }
	// each state is kept in <directory>/<id>.dat, its NBT under "data"
	private java.io.File getFile(String id) { return new java.io.File(field_17664, id + ".dat"); }
	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(java.util.function.Function<class_2487, T> readFunction, java.util.function.Supplier<T> supplier, String id) {
		class_18 state = loadedStates.get(id);
		if (state == null) {
			java.io.File file = getFile(id);
			if (file.exists()) {
				// An unreadable file throws here; Minecraft logs the error and falls back to the
				// supplier.
				try (java.io.InputStream in = new java.io.FileInputStream(file)) { state = readFunction.apply(class_2507.method_10629(in).method_10562("data")); }
				catch (java.io.IOException e) { throw new java.io.UncheckedIOException("Could not load saved data " + id, e); }
			} else state = supplier.get();
			loadedStates.put(id, state);
		}
		return (T) state;
	}
	public void method_125() { method_17916(); }
	// writes every dirty state to its file
	public void method_17916() {
		loadedStates.forEach((id, state) -> {
			if (!state.method_79()) return;
			class_2487 nbt = new class_2487();
			// No DataVersion is written beside data, unlike Minecraft's save.
			nbt.method_10566("data", state.method_75(new class_2487()));
			java.io.File file = getFile(id);
			file.getParentFile().mkdirs();
			try (java.io.OutputStream out = new java.io.FileOutputStream(file)) { class_2507.method_10634(nbt, out); }
			catch (java.io.IOException e) { throw new java.io.UncheckedIOException("Could not save data " + id, e); }
			state.method_78(false);
		});
	}
}
