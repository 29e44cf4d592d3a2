// Stand-in for Minecraft's class_7648 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7648 {
	private final java.util.function.Supplier<class_2596<?>> failurePacket;
	private class_7648(java.util.function.Supplier<class_2596<?>> failurePacket) { this.failurePacket = failurePacket; }
	public static class_7648 method_45085(java.util.function.Supplier<class_2596<?>> failurePacket) { return new class_7648(failurePacket); }
}
