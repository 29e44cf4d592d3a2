/*
 * Applies an empty mixin to Indigo's TerrainRenderContext, adding nothing to it.
 */
package falcon.avis.mixin.render.indigo;

import net.fabricmc.fabric.impl.client.indigo.renderer.render.TerrainRenderContext;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(TerrainRenderContext.class)
public class QuadMixin {
}
