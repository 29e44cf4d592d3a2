package falcon.avis.ui;

import falcon.avis.FuelData;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class FuelSlot extends class_1735 {

    public FuelSlot(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    // Only fuel items go into a fuel slot (the player's fuel slot, the fuel generator's)
    @Override
    public boolean method_7680(class_1799 stack) {
        return FuelData.fuelDataMap.containsKey(stack.method_7909());
    }
}
