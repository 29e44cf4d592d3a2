/*
 * Shadows the screen handler's final slot list field_7761 and int field_7763 so mixin code can
 * read them directly.
 */
package falcon.avis.mixin.screens;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_2371;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1703.class)
public class ScreenHandlerMixin {
    @Shadow @Final public class_2371<class_1735> field_7761;
    @Shadow @Final public int field_7763;
}
