/*
 * Registers simple blocks under the avis namespace, each with a plain block item, through static
 * field initializers that run when the class loads. Two private helpers can instead put a new
 * entry in place of an existing registry entry.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class AvisGeneric extends class_2248 {
    public AvisGeneric(class_4970.class_2251 settings) {
		super(settings);
	}

    /* Registry Helper Functions */
	private static void overrideBlockItem(class_1747 toOverride, class_1747 newItem) {
		// Registers the new item at the old item's raw id and under the path of its id, so the new
		// item takes that slot.
		class_2378.method_10231(class_7923.field_41178, class_7923.field_41178.method_10206(toOverride), class_7923.field_41178.method_10221(toOverride).method_12832(), newItem);
	}
	private static class_2248 overrideBlock(class_2248 toOverride, class_2248 newBlock) {
		class_1747 newBlockItem = new class_1747(newBlock, new FabricItemSettings());
		// Throws ClassCastException if the block's item is not a block item; the item is replaced
		// before the block.
		overrideBlockItem((class_1747)toOverride.method_8389(), newBlockItem);
		return class_2378.method_10231(class_7923.field_41175, class_7923.field_41175.method_10206(toOverride), class_7923.field_41175.method_10221(toOverride).method_12832(), newBlock);
	}
    /* Spanish Moss */
	public final static class_2248 SPANISH_MOSS = registerBlock("spanish_moss", new AvisHanging(class_4970.class_2251.method_9637().method_31710(class_3620.field_15995).method_9640().method_9634().method_9618().method_9626(class_2498.field_28692).method_50012(class_3619.field_15971)));
	public final static class_2248 SPANISH_MOSS_STEM = registerBlock("spanish_moss_stem", new AvisHangingStem(class_4970.class_2251.method_9637().method_31710(class_3620.field_15995).method_9640().method_9634().method_9618().method_9626(class_2498.field_28692).method_50012(class_3619.field_15971)));
    /* Asphalt / White Asphalt */
	public final static class_2248 ASPHALT = registerBlock("asphalt", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11544).method_36557(2.5f)));
	public final static class_2248 WHITE_ASPHALT = registerBlock("white_asphalt", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11544).method_36557(2.5f)));
    /* Pine Planks */
	public final static class_2248 PINE_PLANKS = registerBlock("pine_planks", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_36557(2.0f).method_36558(3.0f)));
    /* ok "helpme" */
	public final static class_2248 OK = registerBlock("helpme", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11529).method_36557(0.5f)));
    /**
	 * Helper function for registering blocks
	 */
	public static class_2248 registerBlock(String name, class_2248 block) {
		// Item first, then block, both at avis:name with default item settings.
		class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), new class_1747(block, new FabricItemSettings()));
		return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
	}

	/**
	 * All blocks from this class
	 */
	public static void registerBlocks() {

	}
}
