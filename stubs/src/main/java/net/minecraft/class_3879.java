// Stand-in for Minecraft's class_3879 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_3879 {
	protected final java.util.function.Function<class_2960, class_1921> field_21343;
	public class_3879(java.util.function.Function<class_2960, class_1921> layerFactory) { this.field_21343 = layerFactory; }
	public final class_1921 method_23500(class_2960 texture) { return field_21343.apply(texture); }
	public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha);
}
