/*
 * A CarEntity variant that passes index 3 to the car constructor.
 */
package falcon.avis.entity.other;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class SixSevenEntity extends CarEntity {
    public SixSevenEntity(class_1299<?> type, class_1937 world) {
        super(3, type, world);
    }
}
