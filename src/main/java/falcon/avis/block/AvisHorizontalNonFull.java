/*
 * Horizontally facing furniture blocks whose outline and collision box switch between a
 * north-south box and an east-west box according to facing. Two blocks and their items are
 * registered as static fields when the class initialises. initShapes then builds an immutable map
 * from each block to its pair of boxes. Until initShapes runs the map is null and both shape
 * methods answer with a full cube, so correct shapes depend on that call.
 */
package falcon.avis.block;

import java.util.Map;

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
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class AvisHorizontalNonFull extends class_2383 {

    public AvisHorizontalNonFull(class_4970.class_2251 settings) {
        super(settings);
        // Faces north by default until placement picks a facing.
        this.method_9590((class_2680) this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    /**
     * Full length along x and eight units deep on z (4 to 12), full height.
     */
    protected static final class_265 DESKTOP_SHAPE_SIDEWAYS = class_2248.method_9541(0.0, 0.0, 4.0, 16.0, 16.0, 12.0);  //EAST & WEST
    /**
     * The desk box turned a quarter: eight units on x and full length on z.
     */
    protected static final class_265 DESKTOP_SHAPE_FORWARD = class_2248.method_9541(4.0, 0.0, 0.0, 12.0, 16.0, 16.0); //SOUTH & NORTH

    /**
     * Nine units tall: eight wide on x and six deep on z, with the forward box swapping the two
     * widths.
     */
    protected static final class_265 CONSOLE_SHAPE_SIDEWAYS = class_2248.method_9541(4.0, 0.0, 5.0, 12.0, 9.0, 11.0);  //EAST & WEST
    protected static final class_265 CONSOLE_SHAPE_FORWARD = class_2248.method_9541(5.0, 0.0, 4.0, 11.0, 9.0, 12.0); //SOUTH & NORTH

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (SHAPES == null) {return class_259.method_1077();}
        // North and south pick the forward box, east and west the sideways one. Example:
        // OLD_DESKTOP facing south gets x from 4 to 12 and z from 0 to 16. Both sides of the
        // non-short-circuit | are always evaluated, which does not change the result.
        return state.method_11654(field_11177) == class_2350.field_11043
                | state.method_11654(field_11177) == class_2350.field_11035  ? SHAPES.get(state.method_26204()).forward : SHAPES.get(state.method_26204()).sideways;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Collision repeats the outline lookup, so the solid box matches the visible one.
        if (SHAPES == null) {return class_259.method_1077();}
        return state.method_11654(field_11177) == class_2350.field_11043
                | state.method_11654(field_11177) == class_2350.field_11035  ? SHAPES.get(state.method_26204()).forward : SHAPES.get(state.method_26204()).sideways;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Takes the player's horizontal facing directly, not its opposite, so the block faces the
        // same way the player looks.
        return (class_2680) super.method_9605(ctx).method_11657(class_2741.field_12481, ctx.method_8042());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Facing is the only property, giving each block four states.
        builder.method_11667(new class_2769[]{class_2741.field_12481});
    }

    public record HorizontalShape(class_265 forward, class_265 sideways){}
    /**
     * Keyed by block instance, filled once by initShapes and read by both shape methods.
     */
    private static Map<class_2248, HorizontalShape> SHAPES;

    // FURNITURE
    public static final class_2248 OLD_DESKTOP = registerBlock("olddesktop",
            new AvisHorizontalNonFull(class_4970.class_2251.method_9637().method_36557(1f)
                    .method_9624().method_9626(class_2498.field_11533)));
    /**
     * Half the desktop's strength with the same sound group and the same non-opaque setting.
     */
    public static final class_2248 OLD_CONSOLE = registerBlock("old_console",
            new AvisHorizontalNonFull(class_4970.class_2251.method_9637().method_36557(0.5f)
                    .method_9624().method_9626(class_2498.field_11533)));

    /**
     * Registers a block item under the same avis id first, then the block, and returns what the
     * block registry gives back so the static field holds the registered block.
     */
    public static class_2248 registerBlock(String name, class_2248 block){
        class_2378.method_10230(class_7923.field_41178,
                new class_2960("avis", name),
                new class_1747(block,
                        new FabricItemSettings()));
        return class_2378.method_10230(class_7923.field_41175,
                new class_2960("avis", name), block);
    }

    /**
     * Has no body, but calling it still initialises the class, which runs the static registrations
     * if they have not run yet.
     */
    public static void registerBlocks(){


    }
    public static void initShapes() {
        //must be loaded after register blocks
        SHAPES = Map.ofEntries(
                Map.entry(OLD_DESKTOP, new HorizontalShape(DESKTOP_SHAPE_FORWARD, DESKTOP_SHAPE_SIDEWAYS)),
                Map.entry(OLD_CONSOLE, new HorizontalShape(CONSOLE_SHAPE_FORWARD, CONSOLE_SHAPE_SIDEWAYS))
        );
    }
}
