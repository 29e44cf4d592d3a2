// Stand-in for Minecraft's class_2535 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2535 {
	private class_2561 disconnectReason;
	public void method_10747(class_2561 reason) { this.disconnectReason = reason; }
	private boolean local;
	public boolean method_10758() { return local; }
}
