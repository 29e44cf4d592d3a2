/*
 * Applies an empty mixin to class_309, which adds, replaces and injects nothing.
 */
package falcon.avis.mixin;

import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_309.class)
public class KeyboardMixin {

}
