/*
 * Holds a fixed table, built once when the class is initialised, that maps items to a pair of
 * numbers: a tick count and a heal amount. Callers read entries from fuelDataMap. HashMap.get
 * returns null for an item with no entry, so every lookup has to handle that case.
 */
package falcon.avis;

import falcon.avis.item.AvisFoodItem;
import falcon.avis.item.AvisItem;
import falcon.avis.item.AvisUpgradeItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

/**
 * An immutable pair of values, one instance per table entry. Several items can share equal numbers
 * but each gets its own instance.
 */
public class FuelData {
    /**
     * Stored exactly as given, with no range check, so zero or negative counts would pass through
     * unchanged.
     */
    public final int ticksToConsume;
    /**
     * Each entry below passes an int literal, which widens to float; for example, 20 becomes
     * 20.0f.
     */
    public final float healAmount;

    public FuelData(int ticksToConsume, float healAmount) {
        this.ticksToConsume = ticksToConsume;
        this.healAmount = healAmount;
    }

    /**
     * The double-brace initialiser creates an anonymous HashMap subclass and runs the puts in its
     * instance initialiser. final fixes only the reference, so code elsewhere can still add or
     * replace entries. If two puts use the same key, the later one wins.
     */
    public static final Map<class_1792, FuelData> fuelDataMap = new HashMap<>() {{
        // Avis Items
        put(AvisUpgradeItem.UPGRADE, new FuelData(55, 20));
        // The three upgrade items share one pair: 55 ticks and 20 heal, the largest heal among the
        // mod's own items.
        put(AvisUpgradeItem.SIDE_UPGRADE_HIGHJUMP, new FuelData(55, 20));
        put(AvisUpgradeItem.FINAL_UPGRADE, new FuelData(55, 20));
        put(AvisFoodItem.FOOD_CAN1, new FuelData(55, 5));
        put(AvisFoodItem.FOOD_CAN2, new FuelData(55, 5));
        put(AvisFoodItem.ROTTEN_CAN, new FuelData(48, 3));
        put(AvisFoodItem.CLOUDBERRY, new FuelData(30, 4));
        put(AvisFoodItem.ELDERBERRY, new FuelData(40, 4));
        put(AvisFoodItem.WILD_STRAWBERRY, new FuelData(30, 3));
        put(AvisFoodItem.WILD_BLUEBERRY, new FuelData(30, 2));
        put(AvisFoodItem.TRUFFLE, new FuelData(30, 4));
        // VENISON has the largest tick count of the mod's own items, at 80.
        put(AvisFoodItem.VENISON, new FuelData(80, 8));
        put(AvisItem.WORM, new FuelData(20, 1));
        put(AvisItem.BUGS, new FuelData(20, 1));

        // Miscellaneous Items
        put(class_1802.field_8463, new FuelData(30, 10));
        put(class_1802.field_8367, new FuelData(30, 20));
        put(class_1802.field_8071, new FuelData(30, 6));
        put(class_1802.field_8229, new FuelData(45, 4));
        put(class_1802.field_8423, new FuelData(30, 4));
        put(class_1802.field_8567, new FuelData(35, 2));
        put(class_1802.field_8512, new FuelData(35, 5));
        put(class_1802.field_8279, new FuelData(30, 3));
        put(class_1802.field_8046, new FuelData(65, 3));
        put(class_1802.field_8176, new FuelData(65, 8));
        put(class_1802.field_8726, new FuelData(50, 3));
        put(class_1802.field_8544, new FuelData(50, 5));
        put(class_1802.field_8504, new FuelData(50, 3));
        put(class_1802.field_8752, new FuelData(50, 5));
        put(class_1802.field_8748, new FuelData(65, 3));
        put(class_1802.field_8347, new FuelData(65, 8));
        put(class_1802.field_8389, new FuelData(45, 2));
        put(class_1802.field_8261, new FuelData(45, 6));
        put(class_1802.field_8429, new FuelData(50, 2));
        put(class_1802.field_8373, new FuelData(50, 5));
        put(class_1802.field_8209, new FuelData(40, 2));
        put(class_1802.field_8509, new FuelData(40, 5));
        put(class_1802.field_28659, new FuelData(30, 2));
        put(class_1802.field_16998, new FuelData(30, 3));
        put(class_1802.field_8511, new FuelData(65, 2));
        put(class_1802.field_8497, new FuelData(20, 1));
        put(class_1802.field_8186, new FuelData(20, 1));
        put(class_1802.field_8515, new FuelData(50, 5));
        put(class_1802.field_8551, new FuelData(20, 1));
        put(class_1802.field_8741, new FuelData(75, 8));
        put(class_1802.field_8308, new FuelData(75, 8));
        put(class_1802.field_8208, new FuelData(70, 7));
        put(class_1802.field_8179, new FuelData(35, 2));
    }};
}
