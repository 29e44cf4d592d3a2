// Stand-in for Minecraft's class_4864 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4864 extends class_4866 implements class_2256 {
	protected class_4864(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater) { super(settings, growthDirection, outlineShape, tickWater); }
	protected class_2248 method_24946() { return this; }
	protected class_2680 method_33624(class_2680 from, class_2680 to) { return to; }
}
