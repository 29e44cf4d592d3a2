package falcon.avis.screens.screenhandler;

import falcon.avis.ui.FuelSlot;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Menu of the fuel generator: its three fuel slots in a row, then the player's slots.
 */
public class FuelGeneratorScreenHandler extends InventoryScreenHandler {
    public static class_3917<FuelGeneratorScreenHandler> FUELGEN_SCREEN;

    private static final int FUEL_SLOTS = 3;

    // client side: the slots start empty and the server's slot updates fill them
    public FuelGeneratorScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(FUEL_SLOTS));
    }

    public FuelGeneratorScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(FUELGEN_SCREEN, syncId, playerInventory, inventory, FUEL_SLOTS);
        for (int i = 0; i < FUEL_SLOTS; i++) {
            this.method_7621(new FuelSlot(inventory, i, 62 + i * 18, 35));
        }
        addPlayerSlots(playerInventory, 84);
    }

    public static void registerScreen() {
        FUELGEN_SCREEN = class_2378.method_10230(class_7923.field_41187, new class_2960("avis", "fuel_generator"),
                new class_3917<>(FuelGeneratorScreenHandler::new, class_7701.field_40182));
    }
}
