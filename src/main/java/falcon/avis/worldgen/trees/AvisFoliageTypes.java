/*
 * Registers the oak and pine foliage placer types under avis ids, each built from its placer's
 * codec; the placers return these constants as their type.
 */
package falcon.avis.worldgen.trees;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4648;
import net.minecraft.class_7923;

public class AvisFoliageTypes {

    public static final class_4648<OakFoliagePlacer> OAK_FOLIAGE = class_2378.method_10230(
        class_7923.field_41150,
        new class_2960("avis", "oak_foliage_placer"),
        new class_4648<>(OakFoliagePlacer.CODEC)
    );

    public static final class_4648<PineFoliagePlacer> PINE_FOLIAGE = class_2378.method_10230 (
        class_7923.field_41150,
        new class_2960("avis", "pine_foliage_placer"),
        new class_4648<>(PineFoliagePlacer.CODEC)
    );

    /**
     * Calling it forces class initialization, which runs the registrations in the field
     * initializers above.
     */
    public static void register () { }
}
