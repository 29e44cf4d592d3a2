/*
 * Exposes the player field of class_3244 as a shadow so other mixin code can read it.
 */
package falcon.avis.mixin;

import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3244.class)
public class MovedWronglyFix {
	@Shadow
	public class_3222 field_14140;
}
