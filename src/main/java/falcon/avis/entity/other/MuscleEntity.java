/*
 * A CarEntity variant that passes index 2 to the car constructor.
 */
package falcon.avis.entity.other;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class MuscleEntity extends CarEntity {
    public MuscleEntity(class_1299<?> type, class_1937 world) {
        super(2, type, world);
    }
}
