/*
 * Empty mixin bound by name to a nested grass color modifier class.
 */
package falcon.avis.mixin.worldgen;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(targets="net.minecraft.world.biome.BiomeEffects$GrassColorModifier$3")
public abstract class GrassColorModifierMixin {
}
