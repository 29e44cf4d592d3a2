/*
 * Intercepts inserting a stack into the player's inventory on the server side. In a world whose
 * saved mode is deathmatch, an AvisGunItem is refused when the player already holds the same item,
 * unless method_7337 is true for that player. Items listed in FuelData.fuelDataMap are offered to
 * the fuel inventory first. If any part is taken, the insert reports success and the remainder
 * left in the stack is not placed in normal slots.
 */
package falcon.avis.mixin.screens;

import falcon.avis.AvisServerSaver;
import falcon.avis.FuelData;
import falcon.avis.item.AvisGunItem;
import falcon.avis.ui.FuelSlotHolder;
import falcon.avis.ui.FuelSlotInventory;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public class MixinPlayerInventory {
    @Shadow @Final public class_1657 field_7546;

    @Inject(method = "insertStack(ILnet/minecraft/item/ItemStack;)Z", at = @At("HEAD"), cancellable = true)
    private void addToFuelSlot(int slot, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Empty stacks go straight to vanilla handling.
        if (stack.method_7960()) {
            return;
        }
        // Only server player instances are handled; on the client every insert falls through to
        // vanilla.
        if (field_7546 instanceof class_3222 serverPlayer) {
            if (serverPlayer.method_5682() != null && AvisServerSaver.peekServerState(serverPlayer.method_5682()).server.mode.equalsIgnoreCase("deathmatch") && !field_7546.method_7337()) {
                // Scans only field_7547 of the inventory, comparing each stack with the incoming
                // item through method_31574.
                for(class_1799 invStack : field_7546.method_31548().field_7547) {
                    if(stack.method_7909() instanceof AvisGunItem && invStack.method_31574(stack.method_7909())) {
                        cir.setReturnValue(false);
                        cir.cancel();
                        return;
                    }
                }
            }
            if (FuelData.fuelDataMap.containsKey(stack.method_7909())) {
                FuelSlotInventory fuelInv = ((FuelSlotHolder) field_7546).getFuelInventory();
                int originalCount = stack.method_7947();
                // The value addStack returns becomes the stack's count. For example, 10 items with
                // room for 6 would leave a count of 4 if that value is the leftover.
                stack.method_7939(fuelInv.addStack(stack));
                // If nothing was taken the count is unchanged, and vanilla insertion proceeds as
                // normal.
                if (stack.method_7947() < originalCount) {
                    cir.setReturnValue(true);
                    cir.cancel();
                }
            }
        }
    }
}
