/*
 * Targets class_630 but adds no members or injections, so it leaves that class as it is.
 */
package falcon.avis.mixin.egg;

import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_630.class)
public class entitydistort
{

}
