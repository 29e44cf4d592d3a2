/*
 * Changes how the player screen handler is built. After the constructor finishes, a FuelSlot
 * backed by the player's fuel inventory is appended. The crafting result slot is also created at a
 * fixed position instead of the one vanilla passes.
 */
package falcon.avis.mixin.screens;

import falcon.avis.mixin.AddSlotsInvoker;
import falcon.avis.ui.FuelSlot;
import falcon.avis.ui.FuelSlotHolder;
import falcon.avis.ui.FuelSlotInventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1734;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1723.class)
public class MixinInventory {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void addCustomSlot(class_1661 playerInventory, boolean onServer, class_1657 player, CallbackInfo ci) {
        FuelSlotInventory fuelInv = ((FuelSlotHolder) player).getFuelInventory();
        AddSlotsInvoker invoker = (AddSlotsInvoker) this;
        // Runs at TAIL, so this slot is added after every vanilla slot and gets the highest index.
        // It shows index 0 of the fuel inventory at x 80, y 175.
        invoker.invokeAddSlot(new FuelSlot(fuelInv, 0, 80, 175));
    }

    @Redirect(method = "<init>(Lnet/minecraft/entity/player/PlayerInventory;ZLnet/minecraft/entity/player/PlayerEntity;)V", at = @At(value = "NEW", target = "net/minecraft/screen/slot/CraftingResultSlot"))
    private class_1734 moveCraftingResultSlot(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) {
        // Keeps player, input, inventory and index as given and discards the original x and y in
        // favour of 144, 27.
        return new class_1734(player, input, inventory, index, 144, 27);
    }
}
