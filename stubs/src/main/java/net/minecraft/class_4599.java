// Stand-in for Minecraft's class_4599 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4599 {
	private final class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();
	public class_4597.class_4598 method_23000() { return entityVertexConsumers; }
}
