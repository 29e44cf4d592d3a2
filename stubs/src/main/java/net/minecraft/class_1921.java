// Stand-in for Minecraft's class_1921 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1921 {
	private final String name;
	private final class_2960 texture;
	protected class_1921(String name, class_2960 texture) { this.name = name; this.texture = texture; }
	@Override public String toString() { return name + (texture == null ? "" : "[" + texture + "]"); }
	/**
	 * Each call makes a new layer holding only a name, unlike Minecraft, which returns one shared
	 * layer.
	 */
	public static class_1921 method_23581() { return new class_1921("cutout", null); }
	public static class_1921 method_23579() { return new class_1921("cutout_mipped", null); }
	public static class_1921 method_23576(class_2960 texture) { return new class_1921("entity_cutout_no_cull_z_offset", texture); }
	public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); }
	public static class_1921 method_23026(class_2960 texture) { return new class_1921("eyes", texture); }
	public static class_1921 method_42600(class_2960 texture) { return new class_1921("entity_translucent_emissive", texture); }
	public static class_1921 method_29379(class_2960 texture) { return new class_1921("item_entity_translucent_cull", texture); }
	public static class_1921 method_23287(class_2960 texture) { return new class_1921("outline", texture); }
}
