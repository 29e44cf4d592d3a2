/*
 * Redstone-switched lights plus a glowing log. TUBELIGHT and CEILING_LIGHT give light level 14
 * only while their on property is set, while FOXFIRE and GLOWING_OAK always report 6. Neighbour
 * updates compare the on property with redstone power: a powered light turns on at once, and an
 * unpowered light turns off through a tick scheduled four ticks later that checks power again. On
 * the server, placement may switch a light on when AvisServerUtil.generatorRadiusCheck passes.
 * Tube and ceiling lights need support from above or a matching neighbour, foxfire needs certain
 * blocks beneath, and a failed recheck turns the block into air.
 */
package falcon.avis.block;

import falcon.avis.AvisServerUtil;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2383;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class AvisLight extends class_2383 {
    protected AvisLight(class_4970.class_2251 settings) {
        super(settings);
        // Default state faces north and is off.
        this.method_9590((class_2680)((class_2680)this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043)).method_11657(ON, false));
    }

    /**
     * Used by the AvisLight blocks and read by getLuminance. AvisLogLight declares its own
     * property with the same name.
     */
    public static final class_2746 ON = class_2746.method_11825("on");

    /**
     * A low mat six units tall, inset one unit on each horizontal side.
     */
    protected static final class_265 FOXFIRE_SHAPE = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 6.0, 15.0);
    /**
     * The top six units of the block, full width, so the tube hangs against the ceiling.
     */
    protected static final class_265 TUBELIGHT_SHAPE = class_2248.method_9541(0.0, 10.0, 0.0, 16.0, 16.0, 16.0);
    /**
     * A twelve-by-twelve plate in the top six units.
     */
    protected static final class_265 CEILING_LIGHT_SHAPE = class_2248.method_9541(2.0, 10.0, 2.0, 14.0, 16.0, 14.0);

    public static int getLuminance(class_2680 currentBlockState) {
        boolean activated = currentBlockState.method_11654(ON);
        // Example: an unpowered tube light gives 0, a powered one gives 14.
        return activated ? 14 : 0;
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (state.method_27852(TUBELIGHT)) {
            return TUBELIGHT_SHAPE;
        }
        if (state.method_27852(FOXFIRE)) {
            return FOXFIRE_SHAPE;
        }
        if (state.method_27852(CEILING_LIGHT)) {
            return CEILING_LIGHT_SHAPE;
        }
        // Any AvisLight block not matched above gets a full cube.
        return class_259.method_1077();
    }
    /**
     * Collision follows the outline branch for branch.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (state.method_27852(TUBELIGHT)) {
            return TUBELIGHT_SHAPE;
        }
        if (state.method_27852(FOXFIRE)) {
            return FOXFIRE_SHAPE;
        }
        if (state.method_27852(CEILING_LIGHT)) {
            return CEILING_LIGHT_SHAPE;
        }
        return class_259.method_1077();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{class_2741.field_12481});
        // Four facings times on or off give each light eight states.
        builder.method_11667(ON);
    }


    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // Runs only on the server world; on the client the placed state is kept as it is.
        if (!(world instanceof class_3218)) {
            return;
        }
        class_3218 serverWorld = (class_3218) world;

        // lights placed near a generator start switched on
        if (!state.method_11654(ON) && AvisServerUtil.generatorRadiusCheck(serverWorld, pos)) {
            class_2680 litState = (class_2680)state.method_11657(ON, true);
            if (!state.equals(litState)) {
                // Flag 2 sends the change to clients; the super call below still receives the
                // original unlit state.
                world.method_8652(pos, litState, 2);
            }
        }
        super.method_9567(world, pos, state, placer, itemStack);
    }


    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Tube and ceiling lights skip this branch. Of the remaining blocks, foxfire checks the
        // block beneath and any other AvisLight block can always be placed.
        if (!state.method_27852(TUBELIGHT) && !state.method_27852(CEILING_LIGHT)) {
            if (state.method_27852(FOXFIRE)) {
                class_2338 below = pos.method_10074();
                class_2680 belowState = world.method_8320(below);
                // The bitwise | evaluates every test, and one tag or block match beneath is
                // enough.
                return belowState.method_26164(class_3481.field_29822) | belowState.method_27852(class_2246.field_10219) | belowState.method_27852(class_2246.field_10362) | belowState.method_26164(class_3481.field_15475) | belowState.method_26164(class_3481.field_15503);
            }
            return true;
        }
        // ceiling lights hang from a solid block or chain, or join a neighbouring light of the same kind
        class_2338 blockPos = pos.method_10084();
        class_2680 blockState = world.method_8320(blockPos);
        // A solid downward face or a chain above is enough, or the same block to the east, north,
        // south or west. A neighbour only has to be the same block, not itself supported, so two
        // adjacent ceiling lights hold each other up.
        return blockState.method_26206(world, blockPos, class_2350.field_11033) | blockState.method_27852(class_2246.field_23985) | world.method_8320(pos.method_10078()).method_27852(this) | world.method_8320(pos.method_10095()).method_27852(this) | world.method_8320(pos.method_10072()).method_27852(this) | world.method_8320(pos.method_10067()).method_27852(this);
    }
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Client worlds ignore neighbour updates, and the server decides the on state.
        if (world.field_9236) {
            return;
        }
        boolean isOn = state.method_11654(ON);
        // Acts only when the on property and redstone power disagree.
        if (isOn != world.method_49803(pos)) {
            if (isOn) {
                // A lit light that lost power is switched off four ticks later by method_9588,
                // which rechecks power, so power restored within those ticks keeps it lit.
                world.method_39279(pos, this, 4);
            } else {
                // An unlit light that is now powered is switched on at once by cycling the
                // boolean.
                world.method_8652(pos, (class_2680)state.method_28493(ON), 2);
            }
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Any change from above rechecks placement for every light, and a failed check turns the
        // block into air.
        if (direction == class_2350.field_11036 && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        // Foxfire also rechecks on changes from below, since its support lies there.
        if (state.method_27852(FOXFIRE) && direction == class_2350.field_11033 && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Runs from the tick scheduled by the neighbour update and turns the light off only if it
        // is still on and still unpowered.
        if (state.method_11654(ON) && !world.method_49803(pos)) {
            world.method_8652(pos, (class_2680)state.method_28493(ON), 2);
        }
    }
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing follows the player's look direction, and the on property stays at its default of
        // off.
        return (class_2680)super.method_9605(ctx).method_11657(class_2741.field_12481, ctx.method_8042());
    }

    /**
     * Glowing log: an axis-oriented block with its own on property, which placement leaves off.
     */
    public static class AvisLogLight extends class_2465 {
        public static final class_2746 ON = class_2746.method_11825("on");
        protected AvisLogLight(class_4970.class_2251 settings) {
            super(settings);
            // Defaults to the vertical axis and off.
            this.method_9590((class_2680)((class_2680)this.method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11052)).method_11657(ON, false));
        }


        /**
         * Ignores the state and always returns 6. FOXFIRE uses it too, so its on property has no
         * effect on its light.
         */
        public static int getNaturalLuminance(class_2680 currentBlockState) {
            return 6;
        }
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(new class_2769[]{class_2741.field_12496, ON});
        }
        @Nullable
        @Override
        public class_2680 method_9605(class_1750 ctx) {
            // The axis comes from the clicked face. Example: clicking the east side of a block
            // gives an x-axis log, clicking the top gives a vertical one.
            return (class_2680)this.method_9564().method_11657(class_2741.field_12496, ctx.method_8038().method_10166());
        }
    }


    // FURNITURE
    public static final class_2248 TUBELIGHT = registerBlock("fluorescent_light",
            new AvisLight(class_4970.class_2251.method_9637().method_36557(0.8f)
                    .method_9624().method_9626(class_2498.field_27204).method_9631(AvisLight::getLuminance)));
    /**
     * Built as AvisLogLight, so it has an axis instead of a facing and none of the AvisLight
     * shape, support or redstone rules.
     */
    public static final class_2248 GLOWING_OAK = registerBlock("glowing_oak",
            new AvisLight.AvisLogLight(class_4970.class_2251.method_9637().method_36557(2f)
                    .method_9624().method_9626(class_2498.field_11547).method_9631(AvisLogLight::getNaturalLuminance)));
    public static final class_2248 FOXFIRE = registerBlock("foxfire",
            new AvisLight(class_4970.class_2251.method_9637().method_36557(0.33f)
                    .method_9624().method_9626(class_2498.field_11534).method_9631(AvisLogLight::getNaturalLuminance)));
    public static final class_2248 CEILING_LIGHT = registerBlock("ceiling_light",
            new AvisLight(class_4970.class_2251.method_9637().method_36557(2f)
                    .method_9624().method_9626(class_2498.field_27204).method_9631(AvisLight::getLuminance)));

    /**
     * Registers an item that stacks to 64 under the same id, then the block, and returns the
     * registered block.
     */
    public static class_2248 registerBlock(String name, class_2248 block){
        class_2378.method_10230(class_7923.field_41178,
                new class_2960("avis", name),
                new class_1747(block,
                        new FabricItemSettings().maxCount(64)));
        return class_2378.method_10230(class_7923.field_41175,
                new class_2960("avis", name), block);
    }

    /**
     * Empty, but calling it initialises the class, which registers all four blocks above.
     */
    public static void registerBlocks(){


    }
}
