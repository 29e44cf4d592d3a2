/*
 * Targets AbstractBlockRenderContext but adds no members or injections, so it leaves that class as
 * it is.
 */
package falcon.avis.mixin.egg;

import net.fabricmc.fabric.impl.client.indigo.renderer.render.AbstractBlockRenderContext;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AbstractBlockRenderContext.class)
public class supernightmare
{

}
