// Stand-in for Minecraft's class_291 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_291 {
	public enum class_8555 {
		field_44793;
	}
	private final class_8555 usage;
	public class_291(class_8555 usage) { this.usage = usage; }
	private static class_291 bound;
	public void method_1353() { bound = this; }
	public static void method_1354() { bound = null; }
	private class_287.class_7433 uploaded;
	public void method_1352(class_287.class_7433 buffer) { this.uploaded = buffer; }
	// drawing does nothing in the stand-in
	public void method_34427(org.joml.Matrix4f viewMatrix, org.joml.Matrix4f projectionMatrix, class_5944 program) {}
}
