/*
 * Runs an ambient bird's whole behaviour as one gravity-free goal. On each tick it may flee a
 * sprinting player, play a peck or idle animation on the ground, steer straight toward a chosen
 * point, or pick a new point once a random cooldown runs out. A point is either the air block on
 * top of nearby leaves, 10 to 15 blocks away horizontally, or a grass-topped spot 5 to 15 blocks
 * away. Each point needs room for the bird's box and an unobstructed raycast from its eyes.
 * targetPos, cooldown and the tick counters persist across ticks, and the cooldown is frozen while
 * a target is set.
 */
package falcon.avis.entity.ai;

import falcon.avis.AvisSounds;
import falcon.avis.entity.AvisBirdEntity;
import falcon.avis.entity.city.MourningDoveEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2397;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3959;

public class AvisBirdGoal extends class_1352 {

    private final AvisBirdEntity mob;
    private final class_1937 world;
    /**
     * Drives every chance roll, the candidate shuffle and the takeoff sound pitch in this goal.
     */
    private final Random random = new Random();
    private final double speed;
    /**
     * Point the bird is flying to; null means no flight is in progress, and only then can the
     * cooldown count down.
     */
    private class_243 targetPos = null;
    /**
     * Ticks left before the next target pick; decremented only on ticks with no target and no
     * animation running.
     */
    private int cooldown = 0;

    public AvisBirdGoal(AvisBirdEntity mob, double speed) {
        this.mob = mob;
        this.world = mob.method_37908();
        this.speed = speed;
    }
    /**
     * Returns true unconditionally, so the goal can start whenever the goal selector offers it.
     */
    @Override
    public boolean method_6264() {

        return true;
    }

    /**
     * Turning gravity off lets the velocity set each tick carry the bird up to branch-top targets;
     * the first pick waits out a full 50 to 150 tick cooldown.
     */
    @Override
    public void method_6269() {
        mob.method_5875(true);
        cooldown = getCooldown();
    }

    /**
     * Restores gravity, stops the bird and forgets the target, so a restart begins at rest rather
     * than resuming an old flight.
     */
    @Override
    public void method_6270() {
        mob.method_5875(false);
        mob.method_18799(class_243.field_1353);
        targetPos = null;
    }

    /**
     * Block position from the previous flight tick, and how many consecutive flight ticks it has
     * stayed the same; used to abandon targets the bird cannot reach.
     */
    private class_2338 lastBlockPos = null;
    private int stuckTicks = 0;
    /**
     * Consecutive ticks on the ground; reset to 0 whenever the bird is airborne.
     */
    private int groundedTicks = 0;
    /**
     * Ticks left in the current peck or idle animation.
     */
    private int animationTicks = 0;

    /**
     * Counts every tick so that the player scan runs on one tick in three.
     */
    private int playerCheckTick = 0;

    @Override
    public void method_6268() {
        playerCheckTick++;
        // Ground time is counted before any early return, so it stays accurate through animations
        // and flights.
        if (mob.method_24828()) {
            groundedTicks++;
        } else {
            groundedTicks = 0;
        }

        // Check for nearby players every 3 ticks
        if (playerCheckTick % 3 == 0) {
            // Nearest player within 8 blocks. This check runs before the animation check, so a
            // flee target can be set while a peck or idle flag is still on.
            class_1657 nearbyPlayer = world.method_18460(mob, 8.0);
            if (nearbyPlayer != null && !nearbyPlayer.method_7337() && nearbyPlayer.method_5624()) {
                // Player is close and sprinting (not in creative) - pick target away
                pickNewTargetAwayFromPlayer(nearbyPlayer);
                cooldown = getCooldown();
                return;
            }
        }
        // While either animation flag is on, the bird does nothing else: the counter runs down and
        // at zero both flags are cleared together. Example: a peck set to 75 ends on the 75th tick
        // after it began.
        if (mob.isPecking() || mob.isIdle() ) {
            animationTicks--;
            if (animationTicks <= 0) mob.setPecking(false);
            if (animationTicks <= 0) mob.setIdle(false);
            return;
        }
        // Only peck when grounded for 10+ ticks and 1.65% chance
        if (groundedTicks >= 10 && random.nextDouble() < 0.0165) {
            // The roll is made on every eligible tick, so a resting bird starts an animation after
            // about 60 ticks on average. If neither the grass case nor the leaves case applies,
            // the tick falls through to flight handling.
            class_2338 blockPos = mob.method_24515().method_10074();
            class_2680 state = world.method_8320(blockPos);
            class_2338 base = mob.method_24515().method_10074();
            boolean onLeaves = false;
            // Scans the 3x3 layer at the level of the block under the bird and stops at the first
            // leaves block.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 pos = base.method_10069(dx, 0, dz);
                    class_2680 neighborState = world.method_8320(pos);
                    if (neighborState.method_26204() instanceof class_2397) {
                        onLeaves = true;
                        break;
                    }
                }
                if (onLeaves) break;
            }
            // If on a grass block during the day, do peck animation
            if (!mob.isIdle() && state.method_27852(class_2246.field_10219) && mob.method_37908().method_8530()) {
                // Grass is tested first, so on grass in daytime a peck wins even when leaves are
                // also nearby.
                mob.setPecking(true);
                animationTicks = 75;
                return;
            }
            if (!mob.isPecking() && onLeaves) {
                // If any leaves are in the 3x3 area below, do idle animation
                mob.setIdle(true);
                animationTicks = 35;
                return;
            }
        }
        // Flight branch: it runs on every tick while a target is set and always returns, so the
        // cooldown does not count down mid-flight.
        if (targetPos != null) {
            // Check if mob is stuck (same position for too long)
            class_2338 currentBlockPos = mob.method_24515();
            // Progress is measured in whole blocks. After more than 15 ticks in one block the
            // target is dropped, the null check below ends the tick, and the next pick waits for
            // the full cooldown set when this target was chosen.
            if (lastBlockPos != null && currentBlockPos.equals(lastBlockPos)) {
                stuckTicks++;
                if (stuckTicks > 15) { // Stuck for more than 15 ticks
                    // Drop the target so a new one gets picked
                    targetPos = null;
                    mob.method_18799(class_243.field_1353);
                    stuckTicks = 0;
                }
            } else {
                stuckTicks = 0; // Reset if moving
            }
            lastBlockPos = currentBlockPos;

            class_243 currentPos = mob.method_19538();
            if (currentPos == null || targetPos == null) return;
            double distanceSq = currentPos.method_1025(targetPos);
            // 0.5 is a squared distance, so arrival means within about 0.71 blocks.
            if (distanceSq < 0.5) {
                // Target reached, stop and reset
                targetPos = null;
                mob.method_18799(class_243.field_1353);
                stuckTicks = 0;
            } else {
                // Move towards target
                class_243 direction = targetPos.method_1020(currentPos).method_1029();
                class_243 velocity = direction.method_1021(speed);
                mob.method_18799(velocity);
                mob.field_6037 = true;
                // Face the movement direction
                float yaw = (float) (class_3532.method_15349(velocity.field_1350, velocity.field_1352) * (180F / Math.PI)) - 90.0F;
                // The yaw is atan2(z, x) in degrees minus 90: velocity (0, 0, 1) gives 90 - 90 =
                // 0, and (1, 0, 0) gives -90. The pitch is the negative climb angle, so climbing
                // at 45 degrees gives -45.
                mob.method_36456(yaw);
                mob.method_5636(yaw);
                mob.method_5847(yaw);
                mob.method_36457(-(float) (class_3532.method_15349(velocity.field_1351, Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350)) * (180F / Math.PI)));
            }
            return;
        }
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        // The cooldown is reset even when no target was found, so a failed search is retried after
        // another 50 to 150 ticks.
        pickNewTarget();
        cooldown = getCooldown();
    }

    /**
     * nextInt(101) yields 0 to 100, which gives the 50 to 150 range.
     */
    private int getCooldown() {
        return 50 + random.nextInt(101); // 50-150 ticks (2.5-7.5 seconds)
    }

    private void pickNewTarget() {
        class_243 newTarget;
        // Grass is tried with 15% chance, and only in daytime without rain; every other case uses
        // the leaves search. A null result leaves the bird in place and plays no sound.
        if (random.nextDouble() < 0.15 && mob.method_37908().method_8530() && !mob.method_37908().method_8419()) {
            newTarget = findGrassTarget();
        } else {
            newTarget = findBranchTarget();
        }
        if (newTarget != null) {
            moveTo(newTarget);
            // The takeoff sound plays only in daytime. Mourning doves use their own sound at
            // volume 2 and pitch 0.9 to 1.0; other birds use a stock sound at volume 1.65 and
            // pitch 1.0 to 1.1.
            if (mob.method_37908().method_8530() ) {
                if (mob instanceof MourningDoveEntity) {
                    mob.method_5783(AvisSounds.DOVE_FLY, 2.0f, 0.9f + random.nextFloat() * 0.1f);
                } else {
                    mob.method_5783(class_3417.field_14925, 1.65f, 1.0f + random.nextFloat() * 0.1f);
                }
            }
        }
    }

    /**
     * Sets the target and applies the same velocity and facing as the flight branch right away, so
     * the bird starts moving on the tick the target is chosen.
     */
    private void moveTo(class_243 pos) {
        this.targetPos = pos;
        class_243 direction = pos.method_1020(mob.method_19538());
        class_243 velocity = direction.method_1029().method_1021(speed);
        mob.method_18799(velocity);
        mob.field_6037 = true;
        float yaw = (float) (class_3532.method_15349(velocity.field_1350, velocity.field_1352) * (180F / Math.PI)) - 90.0F;
        mob.method_36456(yaw);
        mob.method_5636(yaw);
        mob.method_5847(yaw);
        mob.method_36457(-(float) (class_3532.method_15349(velocity.field_1351, Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350)) * (180F / Math.PI)));
    }

    // --- Path validation ---
    private boolean hasClearPath(class_243 from, class_243 to) {
        // The path counts as clear only when the block raycast between the two points misses
        // everything.
        if (world.method_17742(new class_3959(
                from, to,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                mob
        )).method_17783() == class_239.class_240.field_1333) {
            return true;
        }
        return false;
    }

    // --- Target selection ---
    private class_243 findBranchTarget() {
        // Tries the ring columns in shuffled order and scans each from 5 to 13 blocks above its
        // heightmap top for leaves or one further block type. It returns the first hit that has
        // air above, room for the bird's box at that air block's center and a clear ray from the
        // eyes; otherwise it returns null.
        class_243 origin = mob.method_19538();
        // The cast truncates toward zero, so x = -3.7 gives column -3.
        int originX = (int) origin.field_1352;
        int originZ = (int) origin.field_1350;
        List<int[]> candidates = new ArrayList<>();
        // Collect all candidate (dx, dz) offsets within 10-15 blocks range
        for (int dx = -15; dx <= 15; dx++) {
            for (int dz = -15; dz <= 15; dz++) {
                double distSq = dx * dx + dz * dz;
                // Example: (6, 8) gives 100 and is kept, (7, 7) gives 98 and is skipped, and (15,
                // 0) gives 225 and is kept.
                if (distSq >= 100 && distSq <= 225) { // 10^2 to 15^2
                    candidates.add(new int[]{dx, dz});
                }
            }
        }
        // The shuffle sends each search in a random direction; the cap of 300 columns, each with
        // up to nine block reads, bounds the work per search.
        Collections.shuffle(candidates, random);
            int maxAttempts = 300;
            int attempts = 0;
            for (int[] offset : candidates) {
                if (++attempts > maxAttempts) break;
                int x = originX + offset[0];
                int z = originZ + offset[1];
                int surfaceY = world.method_8624(class_2902.class_2903.field_13203, x, z);
                // Scan from surfaceY+5 up to surfaceY+13 for leaves
                for (int y = surfaceY + 5; y <= surfaceY + 13; y++) {
                    class_2338 surfacePos = new class_2338(x, y, z);
                    if ((world.method_8320(surfacePos).method_26204() instanceof class_2397)
                            || world.method_8320(surfacePos).method_27852(class_2246.field_23862)) {
                        class_2338 abovePos = surfacePos.method_10084();
                        if (world.method_22347(abovePos)) {
                            class_243 airCenter = class_243.method_24953(abovePos);
                            class_238 box = mob.method_5864().method_18386().method_30757(airCenter);
                            if (world.method_8587(mob, box)) {
                                if (hasClearPath(mob.method_33571(), airCenter)) {
                            return airCenter;
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }

    /**
     * Samples up to 80 random points at 5 to 15 blocks in a random direction. It accepts the first
     * column whose top, read from a different heightmap type, sits on a grass block with a clear
     * ray from the eyes and room for the bird there.
     */
    private class_243 findGrassTarget() {
        class_243 origin = mob.method_19538();
        for (int i = 0; i < 80; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            double distance = 5.0 + random.nextDouble() * 10.0;
            int x = (int) (origin.field_1352 + Math.cos(angle) * distance);
            int z = (int) (origin.field_1350 + Math.sin(angle) * distance);
            int surfaceY = world.method_8624(class_2902.class_2903.field_13197, x, z);
            class_2338 pos = new class_2338(x, surfaceY, z);
            class_2680 state = world.method_8320(pos.method_10074());
            if (state.method_27852(class_2246.field_10219)) {
                class_243 center = class_243.method_24955(pos);
                if (hasClearPath(mob.method_33571(), center)) {
                    class_238 box = mob.method_5864().method_18386().method_30757(center);
                    if (world.method_8587(mob, box)) {
                        return center;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike pickNewTarget, this 15% grass roll ignores daytime and rain, and no sound is played.
     */
    private void pickNewTargetAwayFromPlayer(class_1657 player) {
        class_243 newTarget;
        if (random.nextDouble() < 0.15) {
            newTarget = findGrassTarget();
        } else {
            // Use branch logic but prefer locations far from the player
            newTarget = findLeavesTargetAwayFrom(player);
        }
        if (newTarget != null) {
            moveTo(newTarget);
        }
    }

    /**
     * Uses the same ring and scan as findBranchTarget, but only leaves qualify, and the columns
     * are tried farthest from the player first instead of shuffled.
     */
    private class_243 findLeavesTargetAwayFrom(class_1657 player) {
        class_243 origin = mob.method_19538();
        int originX = (int) origin.field_1352;
        int originZ = (int) origin.field_1350;
        List<int[]> candidates = new ArrayList<>();
        // Collect all candidate (dx, dz) offsets within 10-15 blocks range
        for (int dx = -15; dx <= 15; dx++) {
            for (int dz = -15; dz <= 15; dz++) {
                double distSq = dx * dx + dz * dz;
                if (distSq >= 100 && distSq <= 225) { // 10^2 to 15^2
                    candidates.add(new int[]{dx, dz});
                }
            }
        }
        // Sort candidates to prefer locations far from player
        class_243 playerPos = player.method_19538();
        // Distances are taken at the player's own height, so only horizontal separation sets the
        // order, and the stable sort keeps tied columns in loop order. Example: a player due east
        // puts columns with dx = -15 near the front.
        candidates.sort((first, second) -> {
            int ax = originX + first[0], az = originZ + first[1];
            int bx = originX + second[0], bz = originZ + second[1];
            // Sort by distance to player (farther is better)
            double distA = playerPos.method_1028(ax + 0.5, player.method_23318(), az + 0.5);
            double distB = playerPos.method_1028(bx + 0.5, player.method_23318(), bz + 0.5);
            return -Double.compare(distA, distB); // Negative for descending order (farther first)
        });
        int maxAttempts = 300;
        int attempts = 0;
        for (int[] offset : candidates) {
            if (++attempts > maxAttempts) break;
            int x = originX + offset[0];
            int z = originZ + offset[1];
            int surfaceY = world.method_8624(class_2902.class_2903.field_13203, x, z);
            // Scan from surfaceY+5 up to surfaceY+13 for leaves
            for (int y = surfaceY + 5; y <= surfaceY + 13; y++) {
                class_2338 leafPos = new class_2338(x, y, z);
                if (world.method_8320(leafPos).method_26204() instanceof class_2397) {
                    class_2338 abovePos = leafPos.method_10084();
                    if (world.method_22347(abovePos)) {
                        class_243 airCenter = class_243.method_24953(abovePos);
                        class_238 box = mob.method_5864().method_18386().method_30757(airCenter);
                        if (world.method_8587(mob, box)) {
                            if (hasClearPath(mob.method_33571(), airCenter)) {
                                return airCenter;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
