/*
 * Declares edible items that all share the zero-value DUMMY food settings and registers them under
 * the "avis" namespace. The tooltip instead reads each item's heal amount and eating time from
 * FuelData.fuelDataMap, keyed by the stack's item. Calling the empty registerItems forces class
 * initialization, which runs the registerItem calls in the static field initializers in
 * declaration order.
 */
package falcon.avis.item;

import falcon.avis.FuelData;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class AvisFoodItem extends class_1792 {

    public AvisFoodItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        // Every item of this class needs an entry in FuelData.fuelDataMap before its tooltip is
        // built, since the entry is read twice with no fallback. Ticks become seconds at 20 per
        // second and are floored to one decimal: 35 ticks gives 1.75, times 10 is 17.5, floored to
        // 17, shown as 1.7 seconds.
        tooltip.add(class_2561.method_43470("heals " + FuelData.fuelDataMap.get(stack.method_7909()).healAmount + " in " + Math.floor((FuelData.fuelDataMap.get(stack.method_7909()).ticksToConsume / 20.0) * 10) / 10.0 + " seconds").method_27694(style -> style.method_10977(class_124.field_1080)));
    }
    //food
    public static final class_4174 DUMMY = new class_4174.class_4175().method_19238(0).method_19237(0f).method_19240().method_19242();
    public static final class_1792 FOOD_CAN1 = registerItem("foodcan1", new AvisFoodItem(new FabricItemSettings().food(DUMMY)));
    public static final class_1792 FOOD_CAN2 = registerItem("foodcan2", new AvisFoodItem(new FabricItemSettings().food(DUMMY)));
    public static final class_1792 ROTTEN_CAN = registerItem("rottencan", new AvisFoodItem(new FabricItemSettings().food(DUMMY)));

    public static final class_1792 TRUFFLE = registerItem("truffle", new AvisFoodItem(new FabricItemSettings().food(DUMMY).rarity(class_1814.field_8907)));
    public static final class_1792 VENISON = registerItem("venison", new AvisFoodItem(new FabricItemSettings().food(DUMMY)));
    public static final class_1792 CLOUDBERRY = registerItem("cloudberry", new AvisFoodItem(new FabricItemSettings().food(DUMMY).rarity(class_1814.field_8903)));
    public static final class_1792 ELDERBERRY = registerItem("elderberry", new AvisFoodItem(new FabricItemSettings().food(DUMMY).rarity(class_1814.field_8907)));

    public static final class_1792 WILD_BLUEBERRY = registerItem("wild_blueberry", new AvisFoodItem(new FabricItemSettings().food(DUMMY)));
    public static final class_1792 WILD_STRAWBERRY = registerItem("wild_strawberry", new AvisFoodItem(new FabricItemSettings().food(DUMMY)));
    /**
     * Registers item in class_7923.field_41178 under the identifier avis:name and returns the
     * value method_10230 gives back, which the static fields keep.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }
    public static void registerItems() {

    }

}
