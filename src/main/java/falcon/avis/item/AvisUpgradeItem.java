/*
 * Declares an item type tagged with an UpgradeType and registers three such items during class
 * initialization, each with a stack size of one and the shared DUMMY food component.
 */
package falcon.avis.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

public class AvisUpgradeItem extends class_1792 {

    /**
     * Must stay declared above the item fields, because static initializers run in order and the
     * items read DUMMY while they are built.
     */
    public static final class_4174 DUMMY = new class_4174.class_4175()
            .method_19238(0)
            .method_19237(0)
            .method_19240().method_19242();

    public AvisUpgradeItem(class_1792.class_1793 settings, UpgradeType type) {
        super(settings);
        this.type = type;
    }

    /**
     * Set once in the constructor and only read through getType; nothing in this class changes it.
     */
    private UpgradeType type;

    public UpgradeType getType() {
        return type;
    }

    /**
     * Only DOUBLE_JUMP, HIGH_JUMP and DOUBLE_JUMP_ENHANCED are given to an item in this class.
     */
    public enum UpgradeType {
        DOUBLE_JUMP,
        HIGH_JUMP,
        WALL_RUN,
        DOUBLE_JUMP_ENHANCED
    }

    public static final class_1792 UPGRADE = registerItem("upgrade_doublejump", new AvisUpgradeItem(
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907).food(DUMMY), UpgradeType.DOUBLE_JUMP)
    );

    public static final class_1792 SIDE_UPGRADE_HIGHJUMP = registerItem("upgrade_highjump", new AvisUpgradeItem(
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903).food(DUMMY), UpgradeType.HIGH_JUMP)
    );

    public static final class_1792 FINAL_UPGRADE = registerItem("upgrade_enhanced_doublejump", new AvisUpgradeItem(
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).food(DUMMY), UpgradeType.DOUBLE_JUMP_ENHANCED)
    );

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }

    /**
     * Has no body; calling it forces the class to initialize and register the three items.
     */
    public static void registerItems() {
    }
}
