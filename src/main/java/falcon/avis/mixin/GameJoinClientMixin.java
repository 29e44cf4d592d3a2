/*
 * Client half of a version handshake. After the game-join packet is built from a buffer, one more
 * string is read from that same buffer, where GameJoinServerMixin appended it at the tail of
 * write. The string is checked against the client version 2.0.5 and the AvisIncompatibleVersions
 * list. A rejected version sets the AvisUtil error text and flag through the executor returned by
 * class_310.method_1551(), while a failed read sets AvisUtil.nonAvisError.
 */
package falcon.avis.mixin;

import falcon.avis.AvisIncompatibleVersions;
import falcon.avis.AvisUtil;

import net.minecraft.class_2540;
import net.minecraft.class_2678;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2678.class)
public class GameJoinClientMixin {
    @Inject(method = "<init>(Lnet/minecraft/network/PacketByteBuf;)V", at = @At("TAIL"))
    public void avisReadVersion(class_2540 buf, CallbackInfo ci) {
        AvisUtil.LOGGER.info("avis handshake started");
        try {
            String version = buf.method_10800(Short.MAX_VALUE);
            AvisUtil.LOGGER.info("avis server version: {}",version);
            // The error applies only when the server version differs from 2.0.5, ignoring case,
            // and is also listed in incompatibleVersions. For example, 2.0.5 passes, and so does
            // an unlisted version.
            if (!("2.0.5".equalsIgnoreCase(version)) && AvisIncompatibleVersions.incompatibleVersions.contains(version)) {


                class_310.method_1551().execute(() -> {
                    AvisUtil.LOGGER.error("Incompatible avis version. Client version is {}, server version is {}", "2.0.5", version);
                    AvisUtil.badVersionErrorText = "Incompatible avis version. Client version is " + "2.0.5" + ", server version is " + version;
                    AvisUtil.badVersionError = true;
                });

            }

        } catch (Exception ignored) {
            // Any exception thrown while reading the version string lands here, and this flag is
            // set directly on the reading thread rather than being deferred like the version
            // error.
            AvisUtil.LOGGER.error("Did not recieve avis version string");
            AvisUtil.nonAvisError = true;


        }
    }
}
