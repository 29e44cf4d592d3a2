// Stand-in for Minecraft's class_824 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_824 {
	/** Drawing does nothing; answers whether a block entity was given. */
	public <E extends class_2586> boolean method_23077(E blockEntity, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) { return blockEntity != null; }
}
