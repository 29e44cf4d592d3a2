/*
 * Provides an invoker so code outside Screen can call its addDrawableChild, which adds the given
 * element and returns it.
 */
package falcon.avis.mixin.screens;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_437.class)
public interface ScreenAccessor {
    @Invoker("addDrawableChild")
    <T extends class_364 & class_4068> T callAddDrawableChild(T drawable);
}
