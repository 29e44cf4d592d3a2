/*
 * A chest block backed by StoneChestEntity, registered with its item as avis:stone_chest when the
 * class initializes. Apart from the entity it creates and its default state, all behaviour comes
 * from the parent chest class.
 */
package falcon.avis.block;

import falcon.avis.block.entity.AvisBlockEntities;
import falcon.avis.block.entity.StoneChestEntity;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class StoneChest extends class_2281 {

    public StoneChest(class_4970.class_2251 settings) {
        // The supplier defers reading STONE_CHEST_ENTITY, which AvisBlockEntities can only assign
        // after STONE_CHEST exists.
        super(settings, () -> AvisBlockEntities.STONE_CHEST_ENTITY);
        this.method_9590(this.field_10647.method_11664().method_11657(field_10768, class_2350.field_11043).method_11657(field_10770, class_2745.field_12569).method_11657(field_10772, false));

    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StoneChestEntity(pos, state);
    }


    /**
     * Hardness 3.0, resistance 8.0, sound group field_11544 and rarity field_8906.
     */
    public static final class_2248 STONE_CHEST = registerBlock("stone_chest", new StoneChest(
            class_4970.class_2251.method_9637().method_9626(class_2498.field_11544).method_36557(3.0f).method_36558(8.0f)), class_1814.field_8906);

    public static class_2248 registerBlock(String name, class_2248 block, class_1814 rarity) {
        class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name),
                new class_1747(block, new FabricItemSettings().rarity(rarity)));
        return class_2378.method_10230(class_7923.field_41175, new class_2960("avis", name), block);
    }


    /**
     * The body is empty; a call only triggers the static registration above.
     */
    public static void registerBlocks() {

    }


}
