/*
 * Runs at the start of the gamemode command's execute. For each target whose method_7337 is false
 * while the requested class_1934 answers true to method_8386, it sends the spawn point list with
 * SpawnPoint.sendSpawnpointsToPlayer.
 */
package falcon.avis.mixin;

import com.mojang.brigadier.context.CommandContext;

import falcon.avis.modes.SpawnPoint;

import java.util.Collection;

import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_3064;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3064.class)
public class GamemodeCommandMixin {

    @Inject(method = "execute", at = @At("HEAD"))
    private static void sendSpawnpointList(CommandContext<class_2168> source, Collection<class_3222> targets, class_1934 gameMode, CallbackInfoReturnable<Integer> cir) {
        // Because this runs at HEAD, method_7337 reflects each target's state before this command
        // changes anything.
        for (class_3222 target : targets) {
            if (!target.method_7337() && gameMode.method_8386()) {
                SpawnPoint.sendSpawnpointsToPlayer(target);
            }
        }
    }

}
