// Stand-in for Minecraft's class_757 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_757 {
	private static final class_5944 positionColorProgram = new class_5944();
	private static final class_5944 positionTexProgram = new class_5944();
	private static final class_5944 positionTexColorProgram = new class_5944();
	private final class_4184 camera = new class_4184();
	public static class_5944 method_34540() { return positionColorProgram; }
	public static class_5944 method_34542() { return positionTexProgram; }
	public static class_5944 method_34543() { return positionTexColorProgram; }
	public class_4184 method_19418() { return camera; }
	/** Loading the projection matrix does nothing. */
	public void method_22709(org.joml.Matrix4f projectionMatrix) {}
	// the stand-in draws nothing, so there is no view bobbing to apply
	protected void method_3186(class_4587 matrices, float tickDelta) {}
}
