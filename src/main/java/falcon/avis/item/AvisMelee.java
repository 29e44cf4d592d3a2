/*
 * Defines a hand-held item type whose extra attribute modifier applies in one slot, and registers
 * all fifteen throwable and melee items of the "avis" namespace as static fields. The registration
 * calls run during class initialization, in declaration order, so the first use of the class
 * registers every item, typically through the registerItems call. registerItems then fills the
 * three category lists from those already-registered fields.
 */
package falcon.avis.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import falcon.avis.AvisSounds;
import falcon.avis.entity.AvisEntities;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public class AvisMelee extends class_1792 {

    /**
     * Built once per instance and returned unchanged for the matching slot; it is immutable, so
     * callers cannot alter it.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;
    /**
     * Whole-number reach adjustment that is only stored and exposed through getReachModifier; the
     * items registered below use -1, 0 or 1.
     */
    private final int reachModifier;

    /**
     * These start as empty mutable lists; registerItems replaces them with List.of lists, after
     * which any add or remove throws UnsupportedOperationException.
     */
    public static List<class_1792> AXES = new ArrayList<>();
    public static List<class_1792> CHAKRAMS = new ArrayList<>();
    public static List<class_1792> RETURNING = new ArrayList<>();

    public AvisMelee(class_1792.class_1793 settings, float damage, int reach) {
        super(settings);

        var b = ImmutableMultimap.<class_1320, class_1322>builder();
        // The modifier amount is damage minus one, so CROWBAR's 3.0 gives 2.0 and BRANCH's 1.5
        // gives 0.5; field_8006 is inherited from the superclass.
        b.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", damage - 1, class_1322.class_1323.field_6328));
        this.attributeModifiers = b.build();

        this.reachModifier = reach;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Every other slot falls through to the superclass result, so this modifier counts only
        // while the item sits in the one slot compared here.
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }

    public int getReachModifier() {
        return reachModifier;
    }

    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        // short circuit block breaking in creative mode
        return !miner.method_7337();
    }


    /**
     * Each throwable gets a stack size, the entity type it spawns, two float values and a throw
     * sound; every throwable here reuses the same sound.
     */
    public static final class_1792 STONE_SPEAR = registerItem("stonespear", new AvisThrowable(
        new FabricItemSettings().maxCount(16),
        AvisEntities.STONE_SPEAR_ENTITY, 1.5f, 2.0f, AvisSounds.STONE_SPEAR_THROW)
    );

    public static final class_1792 METAL_SPEAR = registerItem("metal_spear", new AvisThrowable(
            new FabricItemSettings().maxCount(16).rarity(class_1814.field_8907),
            AvisEntities.METAL_SPEAR_ENTITY, 2.5f, 2.65f, AvisSounds.STONE_SPEAR_THROW)
    );
    
    public static final class_1792 THROWING_KNIFE = registerItem("throwing_knife", new AvisThrowable(
            new FabricItemSettings().maxCount(32).rarity(class_1814.field_8907),
            AvisEntities.THROWING_KNIFE_ENTITY, 3f, 3.85f, AvisSounds.STONE_SPEAR_THROW)
    );

    public static final class_1792 TOMAHAWK = registerItem("tomahawk", new AvisThrowable(
            new FabricItemSettings().maxCount(32).rarity(class_1814.field_8903),
            AvisEntities.TOMAHAWK_ENTITY, 3.5f, 3f, AvisSounds.STONE_SPEAR_THROW)
    );

    public static final class_1792 CHAKRAM = registerItem("chakram", new AvisThrowable(
            new FabricItemSettings().maxCount(32).rarity(class_1814.field_8907),
            AvisEntities.CHAKRAM_ENTITY, 2.5f, 3.75f, AvisSounds.STONE_SPEAR_THROW)
    );

    /**
     * The three gem chakrams pass one extra trailing int (6, 8 and 18) and stack to one; they are
     * exactly the members of RETURNING.
     */
    public static final class_1792 AMETHYST_CHAKRAM = registerItem("amethyst_chakram", new AvisThrowable(
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903),
            AvisEntities.AMETHYST_CHAKRAM_ENTITY, 3.5f, 3.75f, AvisSounds.STONE_SPEAR_THROW, 6)
    );

    public static final class_1792 TOPAZ_CHAKRAM = registerItem("topaz_chakram", new AvisThrowable(
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904),
            AvisEntities.TOPAZ_CHAKRAM_ENTITY, 4.5f, 4.75f, AvisSounds.STONE_SPEAR_THROW, 8)
    );

    public static final class_1792 BIXBITE_CHAKRAM = registerItem("bixbite_chakram", new AvisThrowable(
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904),
            AvisEntities.BIXBITE_CHAKRAM_ENTITY, 5f, 5f, AvisSounds.STONE_SPEAR_THROW, 18)
    );

    /**
     * Melee items pass damage and reach to this class's constructor; the crowbar uses damage 3.0
     * and reach 1.
     */
    public static final class_1792 CROWBAR = registerItem("crowbar", new AvisMelee(
            new FabricItemSettings().rarity(class_1814.field_8903).maxCount(1), 3.0f, 1)
    );

    public static final class_1792 GOLDEN_CROWBAR = registerItem("golden_crowbar", new AvisMelee(
            new FabricItemSettings().rarity(class_1814.field_8904).maxCount(1), 5.0f, 1)
    );

    public static final class_1792 STONE_KNIFE = registerItem("stone_knife", new AvisMelee(
            new FabricItemSettings().rarity(class_1814.field_8906).maxCount(1), 2.0f, 0)
    );

    public static final class_1792 METAL_KNIFE = registerItem("metal_knife", new AvisMelee(
            new FabricItemSettings().rarity(class_1814.field_8907).maxCount(1), 3.0f, 0)
    );

    public static final class_1792 BRANCH = registerItem("branch", new AvisMelee(
            new FabricItemSettings().rarity(class_1814.field_8906).maxCount(1), 1.5f, 1)
    );

    public static final class_1792 CANE = registerItem("cane", new AvisMelee(
            new FabricItemSettings().rarity(class_1814.field_8906).maxCount(1), 2.5f, 1)
    );

    public static final class_1792 SWITCHBLADE = registerItem("switchblade", new AvisMelee(
            new FabricItemSettings().rarity(class_1814.field_8907).maxCount(1), 4.0f, -1)
    );

    /**
     * Registers the item into class_7923.field_41178 under the id avis:name and returns that same
     * item, so each static field holds the registered instance.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }

    /**
     * The static item fields are already set here, because calling this method first completes
     * class initialization. Each call reassigns the lists rather than appending, so repeated calls
     * leave the same contents.
     */
    public static void registerItems() {
        AXES = List.of(
                AvisMelee.TOMAHAWK
        );
        CHAKRAMS = List.of(
                AvisMelee.CHAKRAM,
                AvisMelee.AMETHYST_CHAKRAM,
                AvisMelee.TOPAZ_CHAKRAM,
                AvisMelee.BIXBITE_CHAKRAM
        );
        RETURNING = List.of(
                AvisMelee.AMETHYST_CHAKRAM,
                AvisMelee.TOPAZ_CHAKRAM,
                AvisMelee.BIXBITE_CHAKRAM
        );
    }
}
