/*
 * Wearable cosmetic items that go into whatever slot class_1309.method_32326 picks for the stack,
 * swapping out what was there, and that add a Cosmetic line to their tooltip. Each item is a
 * static instance registered in the avis namespace with a max count of 1.
 */
package falcon.avis.item;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class AvisCosmetics extends class_1792 {
    public AvisCosmetics(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // The target slot comes from the stack itself, so every cosmetic shares this one method.
        class_1304 equipmentSlot = class_1309.method_32326(itemStack);
        class_1799 equippedStack = user.method_6118(equipmentSlot);
        // Because max count is 1, splitting one off leaves the held stack empty, which frees the
        // hand for the old item.
        class_1799 newStack = itemStack.method_7971(1);

        user.method_5673(equipmentSlot, newStack);
        // If the slot was empty the hand stays empty; otherwise the previous item moves into the
        // hand, making the use a swap.
        if (!equippedStack.method_7960()) {
            user.method_6122(hand, equippedStack);
        }

        world.method_8396(null, user.method_24515(), class_3417.field_14883, class_3419.field_15248, 1, 1);

        // The second argument is the method_8608 result, so the two sides get different results
        // for the same use.
        return class_1271.method_29237(user.method_5998(hand), world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);

        // This line is added after the parent's lines and styled with field_1068.
        tooltip.add(class_2561.method_43470("Cosmetic").method_27694(style -> style.method_10977(class_124.field_1068)));
    }

    /**
     * Each id is the string passed here; the items differ only in id and rarity.
     */
    public static final class_1792 LOLA_HEAD = registerItem("lolahead", new AvisCosmetics(new FabricItemSettings().rarity(class_1814.field_8903).maxCount(1)));
    public static final class_1792 GLASSES = registerItem("glasses1", new AvisCosmetics(new FabricItemSettings().rarity(class_1814.field_8906).maxCount(1)));
    public static final class_1792 JAVA_SPARROW_HAT = registerItem("java_sparrow_hat", new AvisCosmetics(new FabricItemSettings().rarity(class_1814.field_8903).maxCount(1)));
    public static final class_1792 AMETHYST_CROWN = registerItem("amethyst_crown", new AvisCosmetics(new FabricItemSettings().rarity(class_1814.field_8903).maxCount(1)));
    public static final class_1792 TOPAZ_CROWN = registerItem("topaz_crown", new AvisCosmetics(new FabricItemSettings().rarity(class_1814.field_8904).maxCount(1)));
    public static final class_1792 BERRY_HAT = registerItem("berry_hat", new AvisCosmetics(new FabricItemSettings().rarity(class_1814.field_8907).maxCount(1)));
    public static final class_1792 ANTLER_HAT = registerItem("antler_hat", new AvisCosmetics(new FabricItemSettings().rarity(class_1814.field_8906).maxCount(1)));

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }

    /**
     * Has no body; calling it loads the class and so runs the registrations above.
     */
    public static void registerItems() {

    }
}
