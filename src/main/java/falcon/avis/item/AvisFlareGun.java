/*
 * Defines the flare gun item and registers one instance, FLARE_GUN, under the "avis" namespace
 * with a stack limit of 1 and rarity class_1814.field_8907. The method_7836 override does nothing
 * but hand the held stack back through class_1271.method_22430, and method_7885 returns false for
 * every block. registerItems has an empty body, so calling it only forces this class, and with it
 * the static FLARE_GUN field, to initialize and register.
 */
package falcon.avis.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AvisFlareGun extends class_1792 {
    public AvisFlareGun(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {



        // Return the result of the interaction
        return class_1271.method_22430(user.method_5998(hand));
    }



    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return false;
    }

    public static final class_1792 FLARE_GUN = registerItem("flare_gun", new AvisFlareGun(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907)));
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }
    public static void registerItems() {

    }
}
