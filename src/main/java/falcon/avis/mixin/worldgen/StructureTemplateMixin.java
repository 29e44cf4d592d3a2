/*
 * Empty mixin applied to class_3499; it adds no fields or methods.
 */
package falcon.avis.mixin.worldgen;

import net.minecraft.class_3499;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3499.class)
public class StructureTemplateMixin {
}
