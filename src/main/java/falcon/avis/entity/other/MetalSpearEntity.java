/*
 * A ThrowableEntity subtype with no behavior of its own, giving metal spears their own entity
 * type.
 */
package falcon.avis.entity.other;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class MetalSpearEntity extends ThrowableEntity {
    public MetalSpearEntity(class_1299<? extends MetalSpearEntity> type, class_1937 world) {
        super(type, world);
    }
}
