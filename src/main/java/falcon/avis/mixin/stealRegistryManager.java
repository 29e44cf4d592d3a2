/*
 * Copies the registry manager passed to setStructureStarts in class_2794 into the static
 * AvisServerUtil.registryManager at the head of each call, and lets the method run normally. The
 * field holds whichever manager the latest call received. Environment(EnvType.SERVER) limits the
 * handler to the server side under Fabric.
 */
package falcon.avis.mixin;

import falcon.avis.AvisServerUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_3485;
import net.minecraft.class_5138;
import net.minecraft.class_5455;
import net.minecraft.class_7869;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2794.class)
public abstract class stealRegistryManager
{
    @Inject(method = "setStructureStarts", at = @At("HEAD"))
    @Environment(EnvType.SERVER)
    public void stealAccess(class_5455 registryManager, class_7869 placementCalculator, class_5138 structureAccessor, class_2791 chunk, class_3485 structureTemplateManager, CallbackInfo ci)
    {
        AvisServerUtil.registryManager = registryManager;
    }
}
