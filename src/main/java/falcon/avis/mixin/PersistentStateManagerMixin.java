/*
 * Moves the "avis_players" persistent state out of the manager's own directory and into a
 * "playerdata" folder beside it, creating that folder on demand. Any other id, a missing parent
 * directory, or a failed mkdirs leaves getFile on its normal path.
 */
package falcon.avis.mixin;

import java.io.File;

import net.minecraft.class_26;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_26.class)
public class PersistentStateManagerMixin {
	@Shadow @Final private File field_17664;

	@Inject(method = "getFile", at = @At("HEAD"), cancellable = true)
	private void avisPlayerDataDir(String id, CallbackInfoReturnable<File> cir) {
		if ("avis_players".equals(id)) {
			File worldFolder = field_17664.getParentFile();
			if (worldFolder == null) return;

			File playerdataDir = new File(worldFolder, "playerdata");
			if (!playerdataDir.exists()) {
				if (!playerdataDir.mkdirs()) {
					System.out.println("couldn't create playerdata folder");
					return;
				}
			}

			// For example, a data directory of world/data gives the file
			// world/playerdata/avis_players.dat.
			cir.setReturnValue(new File(playerdataDir, id + ".dat"));
		}
	}
}
