/*
 * A CarEntity variant that passes index 0 to the car constructor.
 */
package falcon.avis.entity.other;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class SedanEntity extends CarEntity {
    public SedanEntity(class_1299<?> type, class_1937 world) {
        super(0, type, world);
    }
}
