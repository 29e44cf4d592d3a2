/*
 * Registers the nearby placement modifier type once, during class initialization, under the id
 * avis:nearby_check.
 */
package falcon.avis.worldgen;

import falcon.avis.worldgen.placement.NearbyPlacementModifier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6798;
import net.minecraft.class_7923;

public class AvisPlacementModifiers {
    public static final class_6798<NearbyPlacementModifier> NEARBY_CHECK = class_2378.method_10230(class_7923.field_41148, new class_2960("avis", "nearby_check"), () -> NearbyPlacementModifier.CODEC);

    /**
     * Calling this empty method initializes the class, which runs the registration above.
     */
    public static void register() {
    }
}
