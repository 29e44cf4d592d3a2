/*
 * A ThrowableEntity subtype with no behavior of its own, giving stone spears their own entity
 * type.
 */
package falcon.avis.entity.other;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class StoneSpearEntity extends ThrowableEntity {
    public StoneSpearEntity(class_1299<? extends StoneSpearEntity> type, class_1937 world) {
        super(type, world);
    }
}
