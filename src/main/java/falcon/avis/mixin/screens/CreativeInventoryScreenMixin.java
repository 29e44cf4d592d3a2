/*
 * Extends the item tooltip built by the creative inventory screen. Items with an entry in
 * AvisTooltips.advancedTooltips get a blank line and then either their extra lines, while left
 * shift is held, or a formatted prompt to hold shift. Other items keep the vanilla tooltip
 * unchanged.
 */
package falcon.avis.mixin.screens;

import falcon.avis.item.AvisTooltips;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_481;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = class_481.class)
public class CreativeInventoryScreenMixin {
    @Redirect(method = "getTooltipFromItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getTooltip(Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/client/item/TooltipContext;)Ljava/util/List;"))
    private List<class_2561> advancedTooltipsCreative(class_1799 stack, @Nullable class_1657 player, class_1836 context) {
        // Calls the original getTooltip itself and appends to the returned list directly.
        List<class_2561> tooltip = stack.method_7950(player, context);

        if(AvisTooltips.advancedTooltips.containsKey(stack.method_7909())) {
            // The empty line separates vanilla lines from the added ones and is added whether or
            // not shift is held.
            tooltip.add(class_2561.method_43470(""));
            // 340 is GLFW_KEY_LEFT_SHIFT
            if (class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 340)) {
                List<class_2561> advTooltips = AvisTooltips.advancedTooltips.get(stack.method_7909());
                // containsKey is true even for a key mapped to null, so the fetched list is
                // checked before addAll.
                if (advTooltips != null) {
                    tooltip.addAll(advTooltips);
                }
            } else {
                tooltip.add(class_2561.method_43470("+ hold shift for details").method_27692(class_124.field_1063));
            }
        }
        return tooltip;
    }
}
