/*
 * Targets class_2791 but adds no members or injections, so it leaves that class as it is.
 */
package falcon.avis.mixin;

import net.minecraft.class_2791;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2791.class)
public class SplitWorldMixin2
{

}
