/*
 * A thrown grenade that counts down a 40-tick fuse and then explodes, moving itself each tick with
 * its own collision and bounce logic. Each tick it raycasts from its position along its velocity
 * against blocks, reflects and damps the velocity on solid hits, sweeps nearby entities for the
 * nearest one crossed, then applies drag, gravity and ground settling before moving. Being struck
 * sends it flying along the attacker's look direction, and a hit from a player holding an
 * AvisGunItem detonates it at once. The carried item stack lives in tracked data so clients see
 * the same value.
 */
package falcon.avis.entity.other;

import falcon.avis.AvisSounds;
import falcon.avis.item.AvisGunItem;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class GrenadeEntity extends class_1676 {
    /**
     * Tracked-data key for the carried stack, registered against this class; method_5693 gives it
     * the empty stack as its starting value.
     */
    private static final class_2940<class_1799> STACK = class_2945.method_12791(GrenadeEntity.class, class_2943.field_13322);
    /**
     * Ticks left before detonation. Both constructors replace the 0 initializer with 40, and tick
     * decrements it once per tick, so a grenade explodes on its 41st tick.
     */
    private int fuse = 0;

    public GrenadeEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
        super(entityType, world);
        this.fuse = 40;
        this.method_5875(false);
    }

    /**
     * Same as the world-only constructor, but also records the thrower as owner, which tick later
     * passes as the attacker when damaging an entity it hits.
     */
    public GrenadeEntity(class_1299<? extends class_1676> entityType, class_1937 world, class_1309 owner) {
        super(entityType, world);
        this.fuse = 40;
        this.method_5875(false);
        this.method_7432(owner);
    }

    /**
     * Reacts to being hit instead of losing health, and returns true for every source so the hit
     * counts as handled.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5529() != null && !this.method_24828()) {
            // The launch speed is 0.5 plus the attacker's squared velocity length, so a still
            // attacker sends it at 0.5 with 0.25 spread; grenades on the ground are not launched.
            this.method_24919(source.method_5529(), source.method_5529().method_36455(), source.method_5529().method_36454(), 0.0F, 0.5F + (float) source.method_5529().method_18798().method_1027(), 0.25F);
        }

        this.method_5783(AvisSounds.METAL_HIT, 1.5F, 1.0F);
        // Shooting it with a gun item in the main hand sets off the same power-5 explosion the
        // fuse uses and removes the grenade.
        if (source.method_5529() instanceof class_1657 player) {
            if (player.method_6047().method_7909() instanceof AvisGunItem) {
                this.method_37908().method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), 5.0F, class_1937.class_7867.field_40891);
                this.method_31472();
            }
        }

        return true;
    }

    /**
     * Leaves other grenades out of hit checks so grenades thrown together do not collide.
     */
    protected boolean method_26958(class_1297 entity) {
        return !(entity instanceof GrenadeEntity);
    }

    /**
     * Returning true lets players target and strike the grenade, which is how hits reach
     * method_5643.
     */
    public boolean method_5863() {
        return true;
    }

    public void method_5773() {
        super.method_5773();
        // The parent tick may already have removed the entity, so stop before touching the world.
        if (this.method_31481()) {
            return;
        }

        if (this.fuse > 0) {
            this.fuse--;
        } else {
            this.method_37908().method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), 5.0F, class_1937.class_7867.field_40891);
            this.method_31472();
        }

        // preVelocity keeps the velocity from before any bounce, so the entity sweep below still
        // covers this tick's whole path.
        class_243 velocity = this.method_18798();
        class_243 preVelocity = velocity;
        class_243 pos = this.method_19538();
        class_243 nextPos = pos.method_1019(velocity);

        // Raycast along this tick's motion against block collision shapes, ignoring fluids.
        class_239 hitResult = this.method_37908().method_17742(new class_3959(pos, nextPos, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        // Block hits are ignored while field_5960 is set.
        if (hitResult.method_17783() == class_239.class_240.field_1332 && !this.field_5960) {
            class_3965 blockHit = (class_3965) hitResult;
            // Unit axis vector of the struck face, used as the reflection normal.
            class_243 normal = class_243.method_24954(blockHit.method_17780().method_10163());
            if (this.method_37908().method_8320(blockHit.method_17777()).method_51367()) {
                // Pitch rises with horizontal speed as 1.0 + (vx + vz / 2) * 0.15, so vx = 1 and
                // vz = 0 give 1.15.
                this.method_5783(AvisSounds.METAL_HIT, 1.5F, 1.0F + (float) (velocity.field_1352 + velocity.field_1350 / 2.0) * 0.15F);
                // Reflection v - 2(v·n)n: v = (0, -1, 0) striking a top face with n = (0, 1, 0)
                // becomes (0, 1, 0), and the next line cuts that to (0, 0.1, 0).
                velocity = velocity.method_1020(normal.method_1021(2.0 * velocity.method_1026(normal)));
                velocity = velocity.method_18805(0.1, 0.1, 0.1);
            }

            this.method_7488(hitResult);
        }

        // Candidates are the entities overlapping this grenade's box stretched by the pre-bounce
        // velocity.
        List<class_1297> entities = this.method_37908().method_8335(this, this.method_5829().method_18804(preVelocity));
        class_3966 closestEntityHit = null;
        double closestDistance = Double.MAX_VALUE;

        for (class_1297 entity : entities) {
            if (entity.method_5805()) {
                // Each box is grown by 0.3 on every side and clipped against the segment pos to
                // nextPos; the crossing nearest pos wins.
                class_238 box = entity.method_5829().method_1014(0.3);
                Optional<class_243> intersection = box.method_992(pos, nextPos);
                if (intersection.isPresent()) {
                    double distance = pos.method_1022(intersection.get());

                    if (distance < closestDistance) {
                        closestDistance = distance;
                        closestEntityHit = new class_3966(entity, intersection.get());
                    }
                }
            }
        }

        if (closestEntityHit != null && !this.field_5960) {
            class_1297 target = ((class_3966)closestEntityHit).method_17782();
            // Damage of 1.0 is dealt only on the server, using a source built from this grenade
            // and its owner.
            if (!this.method_37908().field_9236) {
                target.method_5643(this.method_48923().method_48811(this, this.method_24921()), 1.0F);
            }
            // Velocity is zeroed here, so the pitch term below always comes out as 0.5.
            velocity = velocity.method_18805(0.0, 0.0, 0.0);
            this.method_5783(AvisSounds.METAL_HIT, 1.5F, 0.5F + (float) (velocity.field_1352 + velocity.field_1350 / 2.0) * 0.15F);
            this.method_7488(closestEntityHit);
        }

        class_2338 blockPos = this.method_24515();
        class_2680 blockState = this.method_37908().method_8320(blockPos);
        class_265 voxelShape;
        // On-ground is decided by whether the current position lies inside the occupied block's
        // collision shape; air blocks, noclip and empty shapes leave the flag unchanged.
        if (!blockState.method_26215() && !this.field_5960 && !(voxelShape = blockState.method_26220(this.method_37908(), blockPos)).method_1110()) {
            class_243 currentPos = this.method_19538();

            for (class_238 box : voxelShape.method_1090()) {
                // Shape boxes are block-local, so each is offset to blockPos before the test; the
                // first box that contains the position sets on-ground and ends the loop, otherwise
                // the last box tested leaves it false.
                if (!box.method_996(blockPos).method_1006(currentPos)) {
                    this.method_24830(false);
                } else {
                    this.method_24830(true);
                    break;
                }
            }
        }

        // Air drag of 0.999 per tick.
        velocity = velocity.method_1021(0.999);
        // Gravity of 0.045 per tick is added only while the grenade is airborne, not noclipping
        // and has gravity on.
        if (!this.method_5740() && !this.field_5960 && !this.method_24828()) {
            velocity = velocity.method_1031(0.0, -0.045, 0.0);
        }

        // Below a squared speed of 0.005, about 0.07 blocks per tick, a grounded grenade stops
        // fully so it can come to rest.
        if (velocity.method_1027() < 0.005 && this.method_24828()) {
            velocity = class_243.field_1353;
        }

        // A resting grenade that has sunk into its block is lifted to the top of that block's
        // shape; at y = 64.3 in a block at 64 whose shape tops out at 0.5, it moves to 64.5.
        if (this.method_24828() && velocity.method_1027() == 0.0) {
            class_2338 blockPosUnder = this.method_24515();
            class_265 shape = this.method_37908().method_8320(blockPosUnder).method_26220(this.method_37908(), blockPosUnder);
            if (!shape.method_1110()) {
                double maxY = shape.method_1105(class_2350.class_2351.field_11052);
                double targetY = (double)blockPosUnder.method_10264() + maxY;
                if (this.method_23318() < targetY) {
                    this.method_5814(this.method_23317(), targetY, this.method_23321());
                }
            }
        }

        // Velocity is stored and then applied by hand as a position change.
        this.method_18799(velocity);
        this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351, this.method_23321() + velocity.field_1350);
        velocity.method_37267();
        // Pitch and yaw are smoothed from their previous values with the helper from class_1665.
        this.method_36457(class_1665.method_26960(this.field_6004, this.method_36455()));
        this.method_36456(class_1665.method_26960(this.field_5982, this.method_36454()));
        // Lets the blocks the grenade now overlaps react to it.
        this.method_5852();
    }

    public boolean method_5659() {
        return true;
    }

    /**
     * Returning false for every block keeps explosions caused by this entity from breaking blocks.
     */
    public boolean method_5853(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float explosionPower) {
        return false;
    }

    public class_1799 getStack() {
        return this.method_5841().method_12789(STACK);
    }

    public void setStack(class_1799 stack) {
        this.method_5841().method_12778(STACK, stack);
    }

    /**
     * Registers STACK with the empty stack; getStack and setStack depend on this entry existing.
     */
    protected void method_5693() {
        this.method_5841().method_12784(STACK, class_1799.field_8037);
    }
}
