/*
 * A CarEntity variant that passes index 4 to the car constructor.
 */
package falcon.avis.entity.other;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class Sedan2Entity extends CarEntity {
    public Sedan2Entity(class_1299<?> type, class_1937 world) {
        super(4, type, world);
    }
}
