// Stand-in for Minecraft's class_583 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
	protected class_583() { this(class_1921::method_23578); }
	protected class_583(java.util.function.Function<class_2960, class_1921> layerFactory) { super(layerFactory); }
	public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
