/*
 * Exposes the screen handler's method_7611 slot lookup by index to mixin code through a shadow.
 */
package falcon.avis.mixin.screens;

import net.minecraft.class_1703;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1703.class)
public abstract class MixinScreenHandler {
    @Shadow public abstract class_1735 method_7611(int index);
}
