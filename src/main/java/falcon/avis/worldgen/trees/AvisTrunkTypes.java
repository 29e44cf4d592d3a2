/*
 * Registers the oak and pine trunk placer types under avis ids, each built from its placer's
 * codec; the placers return these constants as their type.
 */
package falcon.avis.worldgen.trees;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5142;
import net.minecraft.class_7923;

public class AvisTrunkTypes {

    public static final class_5142<OakTrunkPlacer> OAK_TRUNK = class_2378.method_10230(
        class_7923.field_41151,
        new class_2960("avis", "oak_trunk_placer"),
        new class_5142<>(OakTrunkPlacer.CODEC)
    );

    public static final class_5142<PineTrunkPlacer> PINE_TRUNK = class_2378.method_10230(
        class_7923.field_41151,
        new class_2960("avis", "pine_trunk_placer"),
        new class_5142<>(PineTrunkPlacer.CODEC)
    );

    /**
     * Calling it forces class initialization, which runs the registrations in the field
     * initializers above.
     */
    public static void register () { }
}
