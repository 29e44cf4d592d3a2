/*
 * Registers two plain scrap items under the avis namespace while the class initializes.
 */
package falcon.avis.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AvisScrap extends class_1792 {

    public AvisScrap(class_1792.class_1793 settings) {
        super(settings);
    }

    public static final class_1792 ELECTRONIC_SCRAP = registerItem("electronic_scrap", new AvisScrap(
            new FabricItemSettings())
    );

    public static final class_1792 METAL_SCRAP = registerItem("metal_scrap", new AvisScrap(
            new FabricItemSettings())
    );

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("avis", name), item);
    }

    /**
     * Has no body; calling it still forces class initialization, which runs the two registrations
     * above.
     */
    public static void registerItems() {
    }
}
