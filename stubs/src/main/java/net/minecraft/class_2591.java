// Stand-in for Minecraft's class_2591 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2591<T extends class_2586> {
	private final class_5559<? extends T> factory;
	private final java.util.Set<class_2248> blocks;
	public class_2591(class_5559<? extends T> factory, java.util.Set<class_2248> blocks) { this.factory = factory; this.blocks = blocks; }
	public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }
	/**
	 * Returns null for an unlisted block; Minecraft's instantiate calls the factory without this
	 * check.
	 */
	public T method_11032(class_2338 pos, class_2680 state) { return blocks.contains(state.method_26204()) ? factory.create(pos, state) : null; }
	@FunctionalInterface public interface class_5559<T extends class_2586> { T create(class_2338 pos, class_2680 state); }
}
