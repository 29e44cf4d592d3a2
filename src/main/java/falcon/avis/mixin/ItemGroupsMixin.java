/*
 * Applies an empty mixin to class_7706, which adds, replaces and injects nothing.
 */
package falcon.avis.mixin;

import net.minecraft.class_7706;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_7706.class)
public class ItemGroupsMixin {

}
