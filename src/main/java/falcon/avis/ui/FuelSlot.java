package falcon.avis.ui;

import falcon.avis.FuelData;

import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class FuelSlot extends class_1735 {

    public FuelSlot(FuelSlotInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    // Only fuel items go into the fuel slot
    @Override
    public boolean method_7680(class_1799 stack) {
        return FuelData.fuelDataMap.containsKey(stack.method_7909());
    }
}
