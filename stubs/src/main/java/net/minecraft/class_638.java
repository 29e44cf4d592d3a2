// Stand-in for Minecraft's class_638 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_638 extends class_1937 {
	{ field_9236 = true; } // the client's world is the client side
	public class_638() {}
	public class_638(class_1937 shown) { share(shown); }
	private final class_5271 properties = new class_5271();
	public class_5271 method_28104() { return properties; }
	public static class class_5271 {
		private boolean hardcore;
		public boolean method_152() { return hardcore; }
	}
}
