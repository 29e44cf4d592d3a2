/*
 * Applies an empty mixin to Indigo's AbstractBlockRenderContext; it adds no fields, methods or
 * injections.
 */
package falcon.avis.mixin.render.indigo;

import net.fabricmc.fabric.impl.client.indigo.renderer.render.AbstractBlockRenderContext;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AbstractBlockRenderContext.class)
public class AbstractRenderContextMixin {
}
