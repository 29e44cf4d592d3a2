// Stand-in for Minecraft's class_3499 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3499 {
	public static class class_3502 {
		public final class_243 field_15599;
		public final class_2338 field_15597;
		public final class_2487 field_15598;
		public class_3502(class_243 pos, class_2338 blockPos, class_2487 nbt) { this.field_15599 = pos; this.field_15597 = blockPos; this.field_15598 = nbt; }
	}
}
