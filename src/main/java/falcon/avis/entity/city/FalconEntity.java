/*
 * Defines a flying creature that steers itself on every call of method_5773 instead of leaving all
 * motion to its goals. An ATTACKING boolean kept in field_6011 is written by method_19540 and read
 * by method_6510. setupAnimationStates turns that flag into starts and stops of attackState, but
 * only when method_37908().field_9236 is true. After the superclass work, the falcon either flies
 * straight at its method_5968 target or, when airborne with method_23966() false, circles by
 * turning one degree per tick.
 */
package falcon.avis.entity.city;

import falcon.avis.AvisSounds;
import falcon.avis.entity.ai.FalconPatrolGoal;
import falcon.avis.entity.ai.FarRevengeGoal;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1331;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

import org.jetbrains.annotations.Nullable;

public class FalconEntity extends class_1296 {
    /**
     * One Boolean key made for this class; method_5693 gives it its false default.
     */
    private static final class_2940<Boolean> ATTACKING =
            class_2945.method_12791(FalconEntity.class, class_2943.field_13323);

    public final class_7094 attackState = new class_7094();
    /**
     * Counts down on each setupAnimationStates call that does not restart; it keeps falling below
     * zero while not attacking, so the next attack restarts attackState at once because the check
     * is <= 0.
     */
    public int attackTimeout = 0;

    public FalconEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        method_49477(1.5f);
        method_5875(true);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(1, new class_1366(this, 2.0d, false));
        field_6201.method_6277(2, new FalconPatrolGoal(this, 1.0));
        field_6201.method_6277(0, new class_1347(this));
        field_6207 = new class_1331(this, 20, true);
        field_6185.method_6277(0, new FarRevengeGoal(this));
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        // Fall distance is never tracked, so the falcon takes no fall damage
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        // The three flag setters run before the navigation is returned, so it starts with them
        // already applied.
        class_1407 birdNavigation = new class_1407(this, world);
        birdNavigation.method_6332(false);
        birdNavigation.method_6354(true);
        birdNavigation.method_6331(true);
        return birdNavigation;
    }

    public void method_19540(boolean attacking) {
        this.field_6011.method_12778(ATTACKING, attacking);
    }

    private void setupAnimationStates() {
        // Example: with the flag true and the timer at 0, the first call sets 15 and starts
        // attackState; the next 15 calls count down to 0, and the 17th restarts it, so a steady
        // attack replays every 16 calls.
        if (this.method_6510() && attackTimeout <= 0) {
            this.attackTimeout = 15;
            this.attackState.method_41322(this.field_6012);
        } else {
            --this.attackTimeout;
        }

        // Runs after the timer branch, so a false flag stops attackState on the same call even
        // though the timer keeps counting.
        if (!this.method_6510()) {
            this.attackState.method_41325();
        }
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return AvisSounds.FALCON_AMBIENT;
    }

    @Override
    public int method_5970() {
        return 400;
    }

    @Override
    protected float method_6107() {
        return 3f;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) {
            setupAnimationStates();
        }

        // A failing method_5805() sends the falcon to the circling branch even when it has a
        // target.
        if (this.method_5968() != null && this.method_5805()) {
            this.method_5951(this.method_5968(), 360.0f, 360.0f);
            double dx = this.method_5968().method_23317() - this.method_23317();
            double dy = this.method_5968().method_23318() - this.method_23318();
            double dz = this.method_5968().method_23321() - this.method_23321();
            // Example: a target 3 units along x and 4 up gives dist 5, unit vector (0.6, 0.8, 0)
            // and velocity (0.315, 0.42, 0).
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // When both share one position the vector stays zero, so the velocity becomes zero
            // instead of dividing by zero.
            if (dist != 0) {
                dx /= dist;
                dy /= dist;
                dz /= dist;
            }
            double speed = 0.525;
            // All three components are replaced, vertical included, overwriting any velocity set
            // earlier in this call.
            this.method_18800(dx * speed, dy * speed, dz * speed);
        } else {
            if (!this.method_24828() && !this.method_5942().method_23966()) {
                method_36456(method_36454() + 1);  // rotate by 1° each tick
                float yaw = method_36454();
                double radians = Math.toRadians(yaw);
                // Yaw 0 gives direction (0, 1) and yaw -90 gives (1, 0); at 0.5 per tick, a full
                // 360-tick circle covers 180 units, a radius of about 28.6.
                double x = -Math.sin(radians);
                double z = Math.cos(radians);

                double speed = 0.5;

                this.method_18800(x * speed, this.method_18798().field_1351, z * speed);
            }
        }
    }

    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Set after super.method_5693(), so method_6510() reads false until method_19540 changes
        // it.
        this.field_6011.method_12784(ATTACKING, false);
    }

    public static class_5132.class_5133 falconAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23721, 4)
                .method_26868(class_5134.field_23720, 2)
                .method_26868(class_5134.field_23719, 0.4)
                .method_26868(class_5134.field_23716, 15);
    }
}
