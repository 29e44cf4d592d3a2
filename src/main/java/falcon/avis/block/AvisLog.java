/*
 * A plain block with an axis property that is oriented by the clicked face when placed. The pine
 * log is registered with its item as a static field when the class initialises.
 */
package falcon.avis.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class AvisLog extends class_2248 {


    public AvisLog(class_4970.class_2251 settings) {
        super(settings);
        // Vertical axis by default, before any placement.
        this.method_9590((class_2680)this.method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11052));

    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Axis is the only property, giving three states.
        builder.method_11667(new class_2769[]{class_2741.field_12496});
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Clicking a top or bottom face gives a vertical log; clicking a side lays it along that
        // side's axis.
        return this.method_9564().method_11657(class_2741.field_12496, ctx.method_8038().method_10166());
    }

    /**
     * Strength 2 and no non-opaque setting, unlike the furniture blocks in this package.
     */
    public static final class_2248 PINE_LOG = registerBlock("pine_log",
            new AvisLog(class_4970.class_2251.method_9637().method_36557(2f)
                    .method_9626(class_2498.field_11547)));


    /**
     * Registers the block item under the same avis id first, then the block, and returns the
     * registered block.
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
     * Empty, but calling it initialises the class and so registers PINE_LOG.
     */
    public static void registerBlocks(){


    }

}
