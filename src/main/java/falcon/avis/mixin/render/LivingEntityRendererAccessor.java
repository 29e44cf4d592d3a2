/*
 * Gives callers an invoker for class_922's addFeature, so code cast to this interface can attach
 * extra feature renderers.
 */
package falcon.avis.mixin.render;

import net.minecraft.class_3887;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_922.class)
public interface LivingEntityRendererAccessor {
    @Invoker("addFeature")
    boolean invokeAddFeature(class_3887<?, ?> feature);

}
