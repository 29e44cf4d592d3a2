/*
 * A shared base for menus that puts a block's inventory and the player's inventory in one slot
 * list. A subclass passes its inventory and block slot count to the constructor, adds exactly that
 * many block slots, then calls addPlayerSlots. Shift-click relies on that order, because it treats
 * slot indexes below size as the block's and the rest as the player's. Building the menu tells the
 * inventory it has been opened by the player, and closing it tells the inventory it has been
 * closed, so the inventory can keep track of who is viewing it.
 */
package falcon.avis.screens.screenhandler;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

/**
 * What the mod's menus share: the block's inventory slots first, then the player's 27 inventory slots and 9 hotbar slots.
 */
abstract class InventoryScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final int size;

    /**
     * The size argument must equal the number of block slots the subclass adds. method_7601 splits
     * the slot list at that index, so a wrong value would send shift-clicked items into the wrong
     * half.
     */
    protected InventoryScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int size) {
        super(type, syncId);
        method_17359(inventory, size);
        this.inventory = inventory;
        this.size = size;
        // The open notice is sent here, when the menu is built, and its matching close notice is
        // sent in method_7595. The two calls come in pairs, one per menu.
        inventory.method_5435(playerInventory.field_7546);
    }

    /**
     * top is the y of the first row of the main inventory, and the hotbar sits 58 below it: three
     * rows of 18 plus a 4-pixel gap. With top 84 the rows are at 84, 102 and 120, and the hotbar
     * is at 142.
     */
    protected void addPlayerSlots(class_1661 playerInventory, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indexes 9 to 35 are the three main rows. For example, row 2,
                // column 8 gives 8 + 18 + 9 = 35, at x = 8 + 8 * 18 = 152.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, top + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Player inventory indexes 0 to 8 are the hotbar, so these slots come after the 27
            // main slots in the menu's list.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, top + 58));
        }
    }

    public class_1263 getInventory() {
        return inventory;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    // shift-click moves a stack between the block's slots (those that accept it) and the player's slots
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        // slotIndex is a position in this menu's slot list: block slots from 0 to size - 1, then
        // 36 player slots.
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) return class_1799.field_8037;

        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        // From a block slot, the stack goes into the player range [size, end), filled from the
        // end. From a player slot, it goes forward into [0, size), where each block slot's own
        // check, such as FuelSlot's, can refuse it. If no items move, EMPTY is returned.
        if (slotIndex < size) {
            if (!this.method_7616(stack, size, this.field_7761.size(), true)) return class_1799.field_8037;
        } else if (!this.method_7616(stack, 0, size, false)) {
            return class_1799.field_8037;
        }

        // method_7616 shrinks the stack in place. An emptied slot is cleared outright; otherwise
        // the slot is marked changed. The copy taken before the move is returned.
        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return original;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The inventory learns of the close only after the base class has finished its own close
        // handling.
        this.inventory.method_5432(player);
    }
}
