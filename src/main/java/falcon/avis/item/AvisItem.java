/*
 * Registers the mod's general items under the "avis" namespace: plain AvisItem instances, two
 * AvisBowItem bows, two AvisBonemealItem entries that reuse AvisFoodItem.DUMMY food settings, and
 * three gem items with their own rarities. Registration happens in the static field initializers,
 * so the empty registerItems serves to force class initialization. Fields run in declaration
 * order, which puts ANTLER last even though it sits after the method_7862 override.
 */
package falcon.avis.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AvisItem extends class_1792 {


    public AvisItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static final class_1792 GLASS_SHARDS = registerItem("glass_shards", new AvisItem(new FabricItemSettings()));
    /**
     * The bows are AvisBowItem instances but are stored in this class's fields, so they are
     * registered only when this class is initialized.
     */
    public static final class_1792 RECURVE_BOW = registerItem("recurve_bow", new AvisBowItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8906)));
    public static final class_1792 COMPOUND_BOW = registerItem("compoundbow", new AvisBowItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907)));
    public static final class_1792 OLD_PHONE = registerItem("oldphone", new AvisItem(new FabricItemSettings()));
    public static final class_1792 USB1 = registerItem("usb1", new AvisItem(new FabricItemSettings()));
    public static final class_1792 USB2 = registerItem("usb2", new AvisItem(new FabricItemSettings()));
    public static final class_1792 USB3 = registerItem("usb3", new AvisItem(new FabricItemSettings()));
    public static final class_1792 CDS = registerItem("cds", new AvisItem(new FabricItemSettings()));
    public static final class_1792 RADIO = registerItem("radio", new AvisItem(new FabricItemSettings()));
    public static final class_1792 UB_FUNKEY = registerItem("ubfunkey", new AvisItem(new FabricItemSettings()));
    /**
     * With a maxDamage of 99999999, these two items would need that many points of damage before
     * breaking.
     */
    public static final class_1792 HUNTSMAN_KNIFE_IN_REAL_LIFE = registerItem("huntsman", new AvisItem(new FabricItemSettings().maxDamage(99999999)));
    public static final class_1792 HOUSE_CANE = registerItem("housecane", new AvisItem(new FabricItemSettings().maxDamage(99999999).rarity(class_1814.field_8904)));
    public static final class_1792 SAP = registerItem("sap", new AvisItem(new FabricItemSettings()));
    /**
     * WORM and BUGS read AvisFoodItem.DUMMY, and that read initializes AvisFoodItem first, so its
     * food items are registered before these two.
     */
    public static final class_1792 WORM = registerItem("worm", new AvisBonemealItem(new FabricItemSettings().food(AvisFoodItem.DUMMY)));
    public static final class_1792 BUGS = registerItem("bugs", new AvisBonemealItem(new FabricItemSettings().food(AvisFoodItem.DUMMY)));

    public static final class_1792 AMETHYST = registerItem("amethyst", new AvisItem(new FabricItemSettings().rarity(class_1814.field_8903)));
    public static final class_1792 TOPAZ = registerItem("topaz", new AvisItem(new FabricItemSettings().rarity(class_1814.field_8904)));
    public static final class_1792 BIXBITE = registerItem("bixbite", new AvisItem(new FabricItemSettings().rarity(class_1814.field_8904)));

    /**
     * Adds nothing beyond the superclass result.
     */
    @Override
    public class_1814 method_7862(class_1799 stack) {
        return super.method_7862(stack);
    }

    //bones
    public static final class_1792 ANTLER = registerItem("antler", new AvisItem(new FabricItemSettings()));







    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }
    public static void registerItems() {

    }

}
