// Stand-in for Minecraft's class_591 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
	private final boolean thinArms;
	public class_591(class_630 root, boolean thinArms) { super(root, class_1921::method_23578); this.thinArms = thinArms; }
	// the biped parts; the sleeve, jacket, ear and cloak layers are not modelled by the stand-in
	public static class_5609 method_32028(class_5605 dilation, boolean slim) { return class_572.method_32011(dilation, 0.0F); }
}
