/*
 * Wander goal for the butterfly whose target pick always yields a point. It first tries an
 * off-ground point around the mob's facing, then a solid-block target, and finally a random spot
 * beside the mob at its current height.
 */
package falcon.avis.entity.ai;

import net.minecraft.class_1314;
import net.minecraft.class_1394;
import net.minecraft.class_243;
import net.minecraft.class_5530;
import net.minecraft.class_5533;

import org.jetbrains.annotations.Nullable;

public class ButterFlyGoal extends class_1394 {

    public ButterFlyGoal(class_1314 pathAwareEntity, double speed) {
        super(pathAwareEntity, speed);

    }

    /**
     * Picks a wander target up to 8 blocks away, preferring a
     * point above the ground, then a solid-block target, and
     * otherwise a random point near the mob.
     *
     * @return the target position
     */
    @Nullable
    protected class_243 method_6302() {
        // The facing vector at partial tick 0 supplies the x and z direction that both searches
        // aim around, with a π/2 angle limit.
        class_243 center = this.field_6566.method_5828(0.0F);
        int maxDistance = 8;
        float maxAngle = (float) (Math.PI / 2);
        class_243 targetAboveGround = class_5533.method_31524(
                this.field_6566, maxDistance, 4, center.field_1352, center.field_1350, maxAngle, 3, 1
        );
        if (targetAboveGround != null) {
            return targetAboveGround;
        }
        class_243 targetNoPenaltySolid = class_5530.method_31504(
                this.field_6566, maxDistance, 4, -2, center.field_1352, center.field_1350, maxAngle
        );
        if (targetNoPenaltySolid != null) {
            return targetNoPenaltySolid;
        }
        // Each of x and z moves by (nextFloat - 0.5) * 8, which is -4 to +4 blocks; for example,
        // nextFloat 0.9 gives +3.2. Y is unchanged.
        return new class_243(
                this.field_6566.method_23317() + (this.field_6566.method_6051().method_43057() - 0.5F) * maxDistance,
                this.field_6566.method_23318(),
                this.field_6566.method_23321() + (this.field_6566.method_6051().method_43057() - 0.5F) * maxDistance
        );
    }
}
