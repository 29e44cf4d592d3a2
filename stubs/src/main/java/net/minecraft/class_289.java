// Stand-in for Minecraft's class_289 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_289 {
	private static final class_289 INSTANCE = new class_289();
	private final class_287 buffer = new class_287();
	public static class_289 method_1348() { return INSTANCE; }
	public class_287 method_1349() { return buffer; }
	/** Ends the buffer; drawing does nothing. */
	public void method_1350() { buffer.method_1326(); }
}
