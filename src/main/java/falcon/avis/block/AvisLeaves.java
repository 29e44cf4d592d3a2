/*
 * Adds pine leaves, a class_2397 subclass with no behaviour of its own, registered with a block
 * item under avis:pine_leaves when the class is initialised.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class AvisLeaves extends class_2397 {
	public AvisLeaves(class_4970.class_2251 settings) {
		super(settings);
	}

	/* Pine Leaves (tinted and burnt like leaves, see AvisClient and Avis) */
	public final static class_2248 PINE_LEAVES = registerBlock("pine_leaves", new AvisLeaves(class_4970.class_2251.method_9637().method_36557(0.2f).method_9640().method_9626(class_2498.field_11535).method_22488()));

	/**
	 * Same item-then-block order as the other block classes; with no registerBlocks hook,
	 * registration waits until some code first touches this class.
	 */
	public static class_2248 registerBlock(String name, class_2248 block) {
		class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block, new FabricItemSettings()));
		return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
	}
}
