package falcon.avis.screens.screenhandler;

import falcon.avis.ui.FuelSlot;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Menu of the fuel generator: its three fuel slots in a row, then the player's 27 inventory slots and 9 hotbar slots.
 */
public class FuelGeneratorScreenHandler extends class_1703 {
    public static class_3917<FuelGeneratorScreenHandler> FUELGEN_SCREEN;

    private static final int FUEL_SLOTS = 3;

    private final class_1263 inventory;

    // client side: the slots start empty and the server's slot updates fill them
    public FuelGeneratorScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(FUEL_SLOTS));
    }

    public FuelGeneratorScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(FUELGEN_SCREEN, syncId);
        method_17359(inventory, FUEL_SLOTS);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);

        for (int i = 0; i < FUEL_SLOTS; i++) {
            this.method_7621(new FuelSlot(inventory, i, 62 + i * 18, 35));
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public class_1263 getInventory() {
        return inventory;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    // shift-click: fuel goes to the player's slots, player items go to the fuel slots (those that accept them)
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) return class_1799.field_8037;

        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        if (slotIndex < FUEL_SLOTS) {
            if (!this.method_7616(stack, FUEL_SLOTS, this.field_7761.size(), true)) return class_1799.field_8037;
        } else if (!this.method_7616(stack, 0, FUEL_SLOTS, false)) {
            return class_1799.field_8037;
        }

        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return original;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        this.inventory.method_5432(player);
    }

    public static void registerScreen() {
        FUELGEN_SCREEN = class_2378.method_10230(class_7923.field_41187, new class_2960("avis", "fuel_generator"),
                new class_3917<>(FuelGeneratorScreenHandler::new, class_7701.field_40182));
    }
}
