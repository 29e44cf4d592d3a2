/*
 * Declares six plain blocks, each built with its own sound group and two strength numbers. When
 * the class is initialised, each one is registered along with a default block item under the avis
 * namespace, in declaration order.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class AvisClassicBlock extends class_2248 {
	public AvisClassicBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	/* Classic blocks */
	public final static class_2248 CLASSIC_DIAMOND_BLOCK = registerBlock("classic_diamond_block", new AvisClassicBlock(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_36557(5.0f).method_36558(6.0f).method_9624()));
	public final static class_2248 CLASSIC_GOLD_BLOCK = registerBlock("classic_gold_block", new AvisClassicBlock(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_36557(3.0f).method_36558(6.0f).method_9624()));
	public final static class_2248 CLASSIC_IRON_BLOCK = registerBlock("classic_iron_block", new AvisClassicBlock(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533).method_36557(5.0f).method_36558(6.0f).method_9624()));
	public final static class_2248 CLASSIC_BRICKS = registerBlock("classic_bricks", new AvisClassicBlock(class_4970.class_2251.method_9637().method_9626(class_2498.field_11544).method_36557(2.0f).method_36558(6.0f).method_9624()));
	/**
	 * The planks use 2.0 and 3.0, sound group field_11547, and are the only block here built
	 * without method_9624.
	 */
	public final static class_2248 CLASSIC_WOOD_PLANKS = registerBlock("classic_wood_planks", new AvisClassicBlock(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_36557(2.0f).method_36558(3.0f)));
	public final static class_2248 CLASSIC_COBBLESTONE = registerBlock("classic_cobblestone", new AvisClassicBlock(class_4970.class_2251.method_9637().method_9626(class_2498.field_11544).method_36557(2.0f).method_36558(6.0f).method_9624()));

	/**
	 * The item goes in first, and the block registration's return value is what each field holds.
	 */
	public static class_2248 registerBlock(String name, class_2248 block) {
		class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block, new FabricItemSettings()));
		return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
	}

	/**
	 * Empty: a call here only triggers class initialisation, which runs the six registerBlock
	 * calls above.
	 */
	public static void registerBlocks() {

	}
}
