/*
 * Declares the registry key avis:avis_default for a world preset; calling the empty init() only
 * loads the class.
 */
package falcon.avis.worldgen;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7145;
import net.minecraft.class_7924;

public class AvisWorldPresets {
    public static final class_5321<class_7145> AVIS_DEFAULT =
        class_5321.method_29179(class_7924.field_41250,
            new class_2960("avis", "avis_default"));

    public static void init() {
    }
}
