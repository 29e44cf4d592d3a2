/*
 * Declares an empty pseudo mixin on Sodium's immediate EntityRenderer class; it injects nothing.
 */
package falcon.avis.mixin.render.sodium;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;

@Pseudo
@Mixin(targets="me.jellysquid.mods.sodium.client.render.immediate.model.EntityRenderer")
public class BakedModelEncoderMixin {
}
