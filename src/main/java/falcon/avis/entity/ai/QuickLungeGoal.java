/*
 * Makes a grounded mob leap at its target when the target is at mid horizontal range. method_6264
 * stores the target and checks the squared horizontal distance. method_6269 turns the body, head
 * and yaw toward the target and adds forward and upward velocity. method_6268 keeps that rotation
 * aligned. target is set only in method_6264, so the other methods rely on that call having run
 * first.
 */
package falcon.avis.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_3532;

/**
 * Leaps toward the target when it is at mid range, without an interrupt condition.
 */
public class QuickLungeGoal extends class_1352 {
    private final class_1308 mob;
    private class_1309 target;
    private final float velocity;

    public QuickLungeGoal(class_1308 mob, float velocity) {
        this.mob = mob;
        this.velocity = velocity;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        this.target = this.mob.method_5968();
        if (target == null) return false;
        if (!this.mob.method_24828()) return false;

        // Get relative positions
        double dx = this.target.method_23317() - this.mob.method_23317();
        double dz = this.target.method_23321() - this.mob.method_23321();
        double distSq = dx * dx + dz * dz;

        // Squared horizontal distance must be between 6 and 18
        return distSq > 6.0 && distSq < 18.0;
    }

    /**
     * Returns 0 for any negative input. Otherwise it shifts the raw float bits right by one and
     * adds a fixed offset instead of calling Math.sqrt.
     */
    public static float fastSqrt(float x) {
        if (x < 0) return 0;
        int i = Float.floatToIntBits(x);
        i = (i >> 1) + 0x1FC00000;
        return Float.intBitsToFloat(i);
    }

    @Override
    public void method_6269() {
        double dx = this.target.method_23317() - this.mob.method_23317();
        double dz = this.target.method_23321() - this.mob.method_23321();
        double horizontalDistance = Math.sqrt((float)(dx * dx + dz * dz));

        // This guards the divisions below, which would otherwise give an infinite or NaN velocity.
        if (horizontalDistance == 0) return;

        double x = this.target.method_23317() - this.mob.method_23317();
        double z = this.target.method_23321() - this.mob.method_23321();

        // The radians angle is converted to degrees and shifted by 90 before it is applied to all
        // three rotation fields.
        float yaw = (float)(class_3532.method_15349(z, x) * (180 / Math.PI)) - 90.0F;

        // Apply to body and head
        this.mob.method_36456(yaw);
        this.mob.method_5636(yaw);
        this.mob.field_6241 = yaw;

        // Lock rotation to target
        this.mob.method_5988().method_35111(this.target);

        // Adds (x / h) * velocity plus 0.2 of the current x velocity, a fixed 0.51 upward, and the
        // same form for z. For example, x 3, z 0, velocity 0.8 and no prior motion add (0.8, 0.51,
        // 0).
        this.mob.method_18799(this.mob.method_18798().method_1031((x / horizontalDistance) * this.velocity + this.mob.method_18798().field_1352*0.2, 0.51, (z / horizontalDistance) * this.velocity + this.mob.method_18798().field_1350*0.2));
    }

    @Override
    public void method_6268() {
        double dx = this.target.method_23317() - this.mob.method_23317();
        double dz = this.target.method_23321() - this.mob.method_23321();
        double horizontalDistance = Math.sqrt((float)(dx * dx + dz * dz));

        if (horizontalDistance == 0) return;

        double x = this.target.method_23317() - this.mob.method_23317();
        double z = this.target.method_23321() - this.mob.method_23321();

        float yaw = (float)(class_3532.method_15349(z, x) * (180 / Math.PI)) - 90.0F;

        // Apply to body and head
        this.mob.method_36456(yaw);
        this.mob.method_5636(yaw);
        this.mob.field_6241 = yaw;

        // The rotation is reapplied on every call before the superclass method_6268 runs.
        super.method_6268();
    }

    @Override
    public boolean method_6266() {
        return false;
    }
}
