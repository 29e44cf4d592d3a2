/*
 * A two block tall plant that, when its upper half is replaced by another block and the block
 * below is no longer this plant, drops one of its own items at the upper position. Registration
 * puts an item that stacks to 64 and the block under the same "avis" id.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class AvisTallPlant extends class_2320 {
	//a two block tall plant, using the vanilla half property
    public static final class_2754<class_2756> HALF = class_2741.field_12533;

    public AvisTallPlant(class_4970.class_2251 settings) {
        super(settings);
        // The default state keeps the parent's defaults and sets HALF to field_12607.
        this.method_9590((class_2680)((class_2680)this.field_10647.method_11664())
        .method_11657(HALF, class_2756.field_12607)
        );
    }

    public void method_9536 (class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Check if the block has been replaced by a different block
        if (state.method_26204() != newState.method_26204()) {
            // Check if the block was the upper half of the plant
            class_2756 half = (class_2756) state.method_11654(HALF);
            // Only the upper half (field_12609) drops here; a lower half falls through to the
            // parent alone.
            if (half == class_2756.field_12609) {
                // Check if the block below is still the same plant
                class_2338 belowPos = pos.method_10074();
                // The lower block is read while this call runs, so a plant whose lower half is
                // already gone drops one item here.
                class_2680 belowState = world.method_8320(belowPos);
                if (belowState.method_26204() != this) {
                    // If the block below is not the same plant, drop an item at this position
                    method_9577(world, pos, new class_1799(this.method_8389(), 1));
                }
            }
        }
        // The parent runs on every path, after the possible drop.
        super.method_9536(state, world, pos, newState, moved);
    }

	public static class_2248 registerBlock (String name, class_2248 avisblock) {
		class_2378.method_10230 (
			(class_2378) class_7923.field_41178,
			new class_2960("avis", name),
			new class_1747(avisblock, new FabricItemSettings().maxCount(64))
		);
		return (class_2248) class_2378.method_10230(
			(class_2378) class_7923.field_41175,
			new class_2960("avis", name),
			avisblock
		);
	}


	/**
	 * The empty body still forces the class to initialize.
	 */
	public static void registerBlocks() {
	}



}
