/*
 * Moves a mob in a cycle of pauses and straight runs toward nearby points chosen close to the
 * ground. method_6264 always returns true. Each method_6268 call does one of three things. It
 * counts down pauseTicks while passing class_243.field_1353 to method_18799. Or, when there is no
 * target or method_1025 to it is under 1.0, it starts a new pause and asks findRandomAirTarget for
 * the next point. Otherwise it pushes the mob along the normalized offset to the target at the
 * constructor's speed and turns its yaw toward that offset.
 */
package falcon.avis.entity.ai;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class DragonFlyGoal extends class_1352 {
    private final class_1308 mob;
    private class_243 target;
    private int pauseTicks = 0;
    private final Random random = new Random();
    private final float speed;

    public DragonFlyGoal(class_1308 mob, float speed) {
        this.mob = mob;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return true;
    }

    @Override
    public void method_6268() {
        if (pauseTicks > 0) {
            pauseTicks--;
            mob.method_18799(class_243.field_1353);
            return;
        }
        // Every new point comes with a pause first, so the mob only heads for it after the 10 to
        // 34 pause calls have run down.
        if (target == null || mob.method_19538().method_1025(target) < 1.0) {
            pauseTicks = random.nextInt(25) + 10; // 10 to 34 ticks
            target = findRandomAirTarget();
            return;
        }

        class_243 direction = target.method_1020(mob.method_19538());
        class_243 velocity = direction.method_1029().method_1021(speed);
        mob.method_18799(velocity);
        mob.field_6007 = true;

        // The angle from method_15349 is turned from radians to degrees and shifted back by 90
        // before method_36456 applies it.
        float yaw = (float)(class_3532.method_15349(direction.field_1350, direction.field_1352) * (180 / Math.PI)) - 90.0F;
        mob.method_36456(yaw);
    }

    /**
     * Tries random directions, casts 8 units from the mob along each, and steps back 1 to 3 units
     * from where the cast stopped. It returns the first candidate that sits 1 to 3 blocks above
     * the first block below it that fails method_26215, passes method_8587, and has no
     * class_3486.field_15517 fluid beneath it.
     */
    private class_243 findRandomAirTarget() {
        class_1937 world = mob.method_37908();
        class_1299<?> type = mob.method_5864();

        // If all 10 attempts fail, the mob's own position is returned. If the mob has not moved,
        // the next distance check then falls under 1.0 and starts another pause and search.
        for (int attempts = 0; attempts < 10; attempts++) {
            double yaw = random.nextDouble() * 2 * Math.PI;
            double pitch = (random.nextDouble() - 0.5) * 0.5; // Slight pitch
            double distance = 8.0;

            // The y component is pitch itself, not its sine, so before normalizing it lies in
            // [-0.25, 0.25). For example, yaw 0 and pitch 0 give (0, 0, 1).
            class_243 direction = new class_243(
                    -Math.sin(yaw) * Math.cos(pitch),
                    pitch,
                    Math.cos(yaw) * Math.cos(pitch)
            ).method_1029();

            class_243 origin = mob.method_19538();
            class_243 targetVec = origin.method_1019(direction.method_1021(distance));

            class_3965 hit = world.method_17742(new class_3959(
                    origin, targetVec,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    this.mob
            ));

            class_243 hitPoint = hit.method_17784();

            // Backtrack 1-3 blocks from collision point
            class_243 backOff = direction.method_1021(-1.0);

            for (int i = 1; i <= 3; i++) {
                class_243 candidate = hitPoint.method_1019(backOff.method_1021(i));
                class_2338 candidatePos = class_2338.method_49638(candidate);

                // Check for ground under candidate position
                int candidateY = candidatePos.method_10264();
                class_2338.class_2339 groundCheck = new class_2338.class_2339(candidatePos.method_10263(), candidateY, candidatePos.method_10260());
                // The walk down stops at the first block failing method_26215 or at the world's
                // method_31607 floor, so over empty space groundY ends at that floor.
                while (groundCheck.method_10264() > world.method_31607() &&
                        world.method_8320(groundCheck).method_26215()) {
                    groundCheck.method_10098(class_2350.field_11033);
                }

                int groundY = groundCheck.method_10264();
                // Example: ground found at y 64 keeps only candidates at y 65, 66 or 67, and every
                // other height moves on to the next back-off step.
                if (candidateY < groundY + 1 || candidateY > groundY + 3) continue;

                // Hitbox collides?
                class_238 box = type.method_18386().method_30757(candidate);
                if (world.method_8587(mob, box)) {
                    // Not in water?
                    class_2338 below = candidatePos.method_10074();
                    if (!world.method_8316(below).method_15767(class_3486.field_15517)) {
                        return candidate; // Valid target!
                    }
                }
            }
        }

        // Fallback if no valid target
        return mob.method_19538();
    }
}
