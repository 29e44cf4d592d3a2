/*
 * Defines an AvisBirdEntity subclass that installs its own movement controller and picks one of
 * two ambient sounds at random.
 */
package falcon.avis.entity.nature;

import falcon.avis.AvisSounds;
import falcon.avis.entity.AvisBirdEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1331;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

public class TitmouseEntity extends AvisBirdEntity {
    public TitmouseEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
        method_49477(1.5F);
        this.field_6207 = new class_1331(this, 10, false);
    }

    @Nullable
    @Override
    protected class_3414 getAmbientSound2() {
        // method_43056 on field_5974 decides anew on each call, so the branch and ground sounds
        // mix unpredictably.
        return this.field_5974.method_43056() ? AvisSounds.TITMOUSE_BRANCH_AMBIENT : AvisSounds.TITMOUSE_GROUND_AMBIENT;
    }
}
