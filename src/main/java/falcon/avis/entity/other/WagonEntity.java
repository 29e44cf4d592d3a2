/*
 * Car entity subtype whose constructor always passes 1 as CarEntity's first argument.
 */
package falcon.avis.entity.other;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class WagonEntity extends CarEntity {
    public WagonEntity(class_1299<?> type, class_1937 world) {
        super(1, type, world);
    }
}
