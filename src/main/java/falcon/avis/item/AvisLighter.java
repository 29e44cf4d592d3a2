/*
 * Registers two lighter items built on class_1786, each limited to a stack of one, which differ
 * only in rarity and max damage (256 against 1024). All behavior comes from class_1786; this class
 * adds only the constructor and registration, and the empty registerItems exists to trigger static
 * initialization.
 */
package falcon.avis.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1786;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AvisLighter extends class_1786 {

    public AvisLighter(class_1792.class_1793 settings) {
        super(settings);
    }

    public static final class_1792 LIGHTER = registerItem("lighter", new AvisLighter(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907).maxDamage(256)));
    public static final class_1792 CANDLE_LIGHTER = registerItem("candle_lighter", new AvisLighter(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903).maxDamage(1024)));

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }
    public static void registerItems() {}
}
