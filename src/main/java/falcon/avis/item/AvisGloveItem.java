/*
 * Defines three glove items limited to a stack of one, each tied to one GloveType constant, and
 * keeps an on/off flag per stack under the tag key "active". setActive writes the flag through
 * method_7948, and isActive reads it only after the method_7985 check passes, returning false
 * otherwise.
 */
package falcon.avis.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AvisGloveItem extends class_1792 {

    public enum GloveType {
        BIXBITE,
        TOPAZ,
        AMETHYST
    }

    /**
     * Fixed at construction; getType exposes it so callers can tell which of the three glove
     * variants a stack holds without comparing item instances.
     */
    private final GloveType type;

    public AvisGloveItem(class_1792.class_1793 settings, GloveType type) {
        super(settings);
        this.type = type;
    }

    public GloveType getType() {
        return type;
    }

    public void setActive(class_1799 stack, boolean active) {
        stack.method_7948().method_10556("active", active);
    }

    public boolean isActive(class_1799 stack) {
        // Short-circuits so a stack that fails the method_7985 check reads as inactive instead of
        // calling method_7969 on it.
        return stack.method_7985() && stack.method_7969().method_10577("active");
    }


    public static final class_1792 BIXBITE_GLOVE = registerItem("bixbite_glove", new AvisGloveItem(new FabricItemSettings().rarity(class_1814.field_8903).maxCount(1), GloveType.BIXBITE));
    public static final class_1792 TOPAZ_GLOVE = registerItem("topaz_glove", new AvisGloveItem(new FabricItemSettings().rarity(class_1814.field_8904).maxCount(1), GloveType.TOPAZ));
    public static final class_1792 AMETHYST_GLOVE = registerItem("amethyst_glove", new AvisGloveItem(new FabricItemSettings().rarity(class_1814.field_8903).maxCount(1), GloveType.AMETHYST));
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }
    public static void registerItems() {

    }
}
