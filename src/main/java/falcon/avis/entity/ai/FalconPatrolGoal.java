/*
 * Chooses the next wander point for a path-aware mob from three sources in order. It first tries
 * class_5533.method_31524 with range 12, angle limit π/2 and the x and z of method_5828(0.0F).
 * Next it tries class_5530.method_31504 with the same range and angle. As a last resort it takes a
 * random horizontal offset at the current height.
 */
package falcon.avis.entity.ai;

import net.minecraft.class_1314;
import net.minecraft.class_1394;
import net.minecraft.class_243;
import net.minecraft.class_5530;
import net.minecraft.class_5533;

import org.jetbrains.annotations.Nullable;

public class FalconPatrolGoal extends class_1394 {

    public FalconPatrolGoal(class_1314 pathAwareEntity, double speed) {
        super(pathAwareEntity, speed);
    }

    @Nullable
    protected class_243 method_6302() {
        class_243 direction = this.field_6566.method_5828(0.0F);
        int range = 12;
        float maxAngle = (float) Math.PI / 2F;
        class_243 aboveGroundTarget = class_5533.method_31524(this.field_6566, range, 10, direction.field_1352, direction.field_1350, maxAngle, 12, 8);
        if (aboveGroundTarget != null) {
            return aboveGroundTarget;
        } else {
            class_243 solidTarget = class_5530.method_31504(this.field_6566, range, 8, -2, direction.field_1352, direction.field_1350, maxAngle);
            // This last fallback never returns null. Each offset is (value - 0.5) * 12, so a
            // method_43057 value in [0, 1) moves x or z by up to 6 either way; for example, 0.9
            // gives +4.8.
            return solidTarget != null ? solidTarget : new class_243(field_6566.method_23317() + (double)((field_6566.method_6051().method_43057()-0.5f) * (float)range), field_6566.method_23318(), field_6566.method_23321() + (double)((field_6566.method_6051().method_43057()-0.5f) * (float)range));
        }
    }

}
