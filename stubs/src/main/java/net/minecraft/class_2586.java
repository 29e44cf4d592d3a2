// Stand-in for Minecraft's class_2586 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2586 {
	private final class_2591<?> type;
	protected final class_2338 field_11867;
	private class_2680 cachedState;
	protected class_1937 field_11863;
	protected boolean field_11865;
	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; this.field_11867 = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()); this.cachedState = state; }
	public class_1937 method_10997() { return field_11863; }
	public void method_31662(class_1937 world) { this.field_11863 = world; }
	public class_2338 method_11016() { return field_11867; }
	public class_2680 method_11010() { return cachedState; }
	public void method_31664(class_2680 state) { this.cachedState = state; }
	public class_2591<?> method_11017() { return type; }
	/**
	 * Empty here; Minecraft's markDirty also marks the chunk for saving and updates comparators
	 * when a world is set.
	 */
	public void method_5431() {}
	public boolean method_11015() { return field_11865; }
	public void method_11012() { this.field_11865 = true; }
	public void method_11014(class_2487 nbt) {}
	protected void method_11007(class_2487 nbt) {}
	public class_2487 method_38244() { class_2487 nbt = new class_2487(); method_11007(nbt); return nbt; }
	public class_2487 method_16887() { return new class_2487(); }
	public class_2596<class_2602> method_38235() { return null; }
	// the type named by the nbt's "id" makes the entity, which then reads the nbt
	public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt) {
		class_2591<?> type = class_7923.field_41181.method_10223(new class_2960(nbt.method_10558("id")));
		class_2586 entity = type == null ? null : type.method_11032(pos, state);
		// An exception while reading propagates here; Minecraft catches it, logs it and returns
		// null.
		if (entity != null) entity.method_11014(nbt);
		return entity;
	}
}
