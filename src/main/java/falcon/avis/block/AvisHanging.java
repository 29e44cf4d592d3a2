/*
 * Hanging moss body that grows downward in a column narrower than a full block and accepts bone
 * meal. AvisGeneric.SPANISH_MOSS_STEM serves as its stem in both the stem lookup and the support
 * check. The block can stay only where the block above passes the parent attach test and is one of
 * these: the stem, the plant, a block with a full solid face toward the moss, or a block whose
 * state text names leaves.
 */
package falcon.avis.block;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4864;
import net.minecraft.class_4865;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class AvisHanging extends class_4864 implements class_2256 {
    public AvisHanging(class_4970.class_2251 settings) {
        // Growth direction is down, and the same shape is handed to the parent as the outline.
        super(settings, class_2350.field_11033, SHAPE, false);
    }
    /**
     * Inset two units from each horizontal edge (x and z run from 1 to 15) and full height.
     */
    public static final class_265 SHAPE = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);

    @Override
    protected class_4865 method_24945() {
        return (class_4865) AvisGeneric.SPANISH_MOSS_STEM;
    }

    @Override
    protected class_2680 method_33624(class_2680 from, class_2680 to) {
        // Returns the target state unchanged, so no property of the old state carries over when
        // one moss block is swapped for another.
        return to;
    }

    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) {
        // Always reports bone meal as usable, on client and server alike.
        return true;
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        // Rewrites the position with the state it already holds, with flag 2 so clients hear of
        // it. The block type stays the same.
        world.method_8652(pos, state, 2);
    }
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Growth runs downward, so stepping opposite to it reaches the block above, which is the
        // block the moss hangs from.
        class_2338 blockPos = pos.method_10093(this.field_22507.method_10153());
        class_2680 blockState = world.method_8320(blockPos);
        if (!method_24947(blockState)) {
            return false;
        } else {
            // leaf blocks also hold the moss, matched by their state name
            return blockState.method_27852(this.method_24945()) || blockState.method_27852(this.method_24946()) || blockState.method_26206(world, blockPos, this.field_22507) || String.valueOf(blockState).toLowerCase().contains("leaves");
        }
    }

}
