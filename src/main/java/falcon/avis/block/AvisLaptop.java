/*
 * A horizontally facing laptop block that keeps one fixed box for every facing. It is registered
 * together with an item that stacks to one. Placement takes the facing from the player. Calling
 * the empty registerBlocks loads the class, which runs the static registration.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2383;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class AvisLaptop extends class_2383 {
    public AvisLaptop(class_4970.class_2251 settings) {
        super(settings);
        // North is the default facing until placement sets one.
        this.method_9590((class_2680) this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    /**
     * Fifteen units on x (0 to 15), fourteen on z (1 to 15) and nine tall. The box is not rotated,
     * so east and west facings keep the same footprint.
     */
    protected static final class_265 LAPTOP_SHAPE = class_2248.method_9541(0.0, 0.0, 1.0, 15.0, 9.0, 15.0);

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return LAPTOP_SHAPE;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return LAPTOP_SHAPE;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The block faces the direction the player looks, not back toward the player.
        return (class_2680) super.method_9605(ctx).method_11657(class_2741.field_12481, ctx.method_8042());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Facing is the only property, giving four states.
        builder.method_11667(new class_2769[]{class_2741.field_12481});
    }

    public static final class_2248 OLD_LAPTOP = registerBlock("oldlaptop",
            new AvisLaptop(class_4970.class_2251.method_9637().method_36557(0.8f)
                    .method_9624().method_9626(class_2498.field_11533)));

    /**
     * Registers the item first, then the block under the same id. The item's stack size is capped
     * at one.
     */
    public static class_2248 registerBlock(String name, class_2248 block){
        class_2378.method_10230(class_7923.field_41178,
                new class_2960("avis", name),
                new class_1747(block,
                        new FabricItemSettings().maxCount(1)));
        return class_2378.method_10230(class_7923.field_41175,
                new class_2960("avis", name), block);
    }

    /**
     * Empty, but calling it initialises the class and so registers OLD_LAPTOP.
     */
    public static void registerBlocks(){


    }
}
