// Stand-in for Minecraft's class_1836 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1836 {
	class_1837 field_41070 = new class_1837(false, false);
	public static class class_1837 implements class_1836 {
		private final boolean advanced, creative;
		public class_1837(boolean advanced, boolean creative) { this.advanced = advanced; this.creative = creative; }
	}
}
