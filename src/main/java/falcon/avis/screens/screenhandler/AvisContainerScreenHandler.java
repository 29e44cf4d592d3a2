package falcon.avis.screens.screenhandler;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Menu of the generic containers (nightstand, cabinet, crates, cardboard box): their 27 slots in three rows of nine,
 * then the player's slots. GenericContainerEntity asks getInventory() to count viewers.
 */
public class AvisContainerScreenHandler extends InventoryScreenHandler {
    public static class_3917<AvisContainerScreenHandler> GENERIC_CONTAINER_SCREEN;

    private static final int ROWS = 3;
    private static final int CONTAINER_SLOTS = ROWS * 9;

    // client side: the slots start empty and the server's slot updates fill them
    public AvisContainerScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(CONTAINER_SLOTS));
    }

    public AvisContainerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(GENERIC_CONTAINER_SCREEN, syncId, playerInventory, inventory, CONTAINER_SLOTS);
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        addPlayerSlots(playerInventory, 85);
    }

    public static void registerScreen() {
        GENERIC_CONTAINER_SCREEN = class_2378.method_10230(class_7923.field_41187, new class_2960("avis", "generic_container"),
                new class_3917<>(AvisContainerScreenHandler::new, class_7701.field_40182));
    }
}
