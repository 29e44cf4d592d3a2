/*
 * Generates a setter for the "done" field of class_1101 so callers can mark that sound finished.
 */
package falcon.avis.mixin;

import net.minecraft.class_1101;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1101.class)
public interface MovingSoundAccessor {
	@Accessor("done")
	void setDone(boolean in);
}
