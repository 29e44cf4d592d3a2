/*
 * Hooks the start and every return of VanillaModelEncoder.emitBlockQuads with two empty handlers,
 * so block quad emission runs unchanged. The head hook asks for local capture with
 * CAPTURE_FAILHARD, so Mixin fails hard instead of skipping it if the captured locals do not match
 * the target.
 */
package falcon.avis.mixin.egg;

import java.util.Random;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.impl.renderer.VanillaModelEncoder;
import net.minecraft.class_1087;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(VanillaModelEncoder.class)
public class truenightmareblocks
{
    @Unique
    private static Random random = new Random();

    @Inject(method = "emitBlockQuads", at = @At("HEAD"), locals = LocalCapture.CAPTURE_FAILHARD)
    private static void bruhhh(class_1087 model, @Nullable class_2680 state,
                                        Supplier<class_5819> randomSupplier, RenderContext context, QuadEmitter emitter, CallbackInfo ci)
    {

    }

    /**
     * Injecting at RETURN runs this at each return point of emitBlockQuads, after the quads are
     * emitted.
     */
    @Inject(method = "emitBlockQuads", at = @At("RETURN"))
    private static void bruhhhhhhh(class_1087 model, @Nullable class_2680 state,
                           Supplier<class_5819> randomSupplier, RenderContext context, QuadEmitter emitter, CallbackInfo ci)
    {

    }
}
