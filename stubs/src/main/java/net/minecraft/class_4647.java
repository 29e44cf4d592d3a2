// Stand-in for Minecraft's class_4647 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4647 {
	protected final class_6017 field_21296;
	protected final class_6017 field_23753;
	public class_4647(class_6017 radius, class_6017 offset) { this.field_21296 = radius; this.field_23753 = offset; }
	protected abstract class_4648<?> method_28843();
	protected abstract void method_23448(class_3746 world, class_8179 placer, class_5819 random, class_4643 config, int trunkHeight, class_5208 treeNode, int foliageHeight, int radius, int offset);
	public abstract int method_26989(class_5819 random, int trunkHeight, class_4643 config);
	protected abstract boolean method_23451(class_5819 random, int dx, int y, int dz, int radius, boolean giantTrunk);
	public static class class_5208 {
		private final class_2338 center;
		private final int foliageRadius;
		private final boolean giantTrunk;
		public class_5208(class_2338 center, int foliageRadius, boolean giantTrunk) { this.center = center; this.foliageRadius = foliageRadius; this.giantTrunk = giantTrunk; }
		public class_2338 method_27388() { return center; }
	}
	public interface class_8179 {
		void method_49240(class_2338 pos, class_2680 state);
	}
}
