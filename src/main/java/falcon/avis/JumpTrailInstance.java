/*
 * Emits a short particle trail at one player across six tick calls, then sets done so its owner
 * can drop it. The intensity passed is the negated tick count, so every random spread is
 * multiplied by 0, -0.2, -0.4 and so on. On the first tick the spread is zero and the particles
 * land exactly on their offsets.
 */
package falcon.avis;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_310;

public class JumpTrailInstance {
    public class_1657 entity;

    public JumpTrailInstance(class_1657 entity, boolean upgraded) {
        this.entity = entity;
        this.upgraded = upgraded;
    }

    short ticks = 0;
    short maxTicks = 6;
    boolean upgraded;

    /**
     * Set once ticks reaches maxTicks. Later tick calls still increment ticks but spawn nothing,
     * and ticks == maxTicks is never true again.
     */
    boolean done = false;

    public void tick() {
        if(ticks < maxTicks) {
            // The world comes from the client's world field, not from the player.
            jumpTrail(client.field_1687, entity, ticks == 0, ticks * -1, upgraded);
        }
        ticks++;

        if(ticks == maxTicks) {
            done = true;
        }
    }

    static class_310 client = class_310.method_1551();
    public void jumpTrail(class_1937 world, class_1657 player, boolean firstCycle, int intensity, boolean upgraded) {
        if(client.field_1724 == null) return;
        double d = player.method_6051().method_43059() * 0.02 * ((double)intensity * 0.2);
        double e = player.method_6051().method_43059() * 0.02 * ((double)intensity * 0.2);
        double f = player.method_6051().method_43059() * 0.02 * ((double)intensity * 0.2);

        if(firstCycle) {
            // Only the first cycle adds the centre particle, and its velocity is zero because
            // intensity is 0 then.
            world.method_8406(class_2398.field_11251, player.method_23322(1.0), player.method_23318(), player.method_23325(1.0), d, e, f);
        }

        // field_6283 is used as an angle in degrees; the two offsets are opposite points 0.2
        // blocks from the player. For example, 0 gives x offsets of +0.2 and -0.2 with z offsets
        // of 0.
        float yaw = player.field_6283;

        double offsetXLeft = Math.cos(Math.toRadians(yaw)) * 0.2;
        double offsetZLeft = Math.sin(Math.toRadians(yaw)) * 0.2;

        double offsetXRight = -Math.cos(Math.toRadians(yaw)) * 0.2;
        double offsetZRight = -Math.sin(Math.toRadians(yaw)) * 0.2;

        // Two passes put two particles on each side; upgraded switches both to the other particle
        // type.
        for (int i = 0; i < 2; ++i) {
            double g = player.method_6051().method_43059() * 0.1 * ((double)intensity * 0.2);
            double h = player.method_6051().method_43059() * 0.1 * ((double)intensity * 0.2);
            world.method_8406(upgraded ? class_2398.field_11240 : class_2398.field_11251, player.method_23317() + offsetXLeft + g, player.method_23318(), player.method_23321() + offsetZLeft + h, d * 0.5, 0.0, f * 0.5);
            world.method_8406(upgraded ? class_2398.field_11240 : class_2398.field_11251, player.method_23317() + offsetXRight + g, player.method_23318(), player.method_23321() + offsetZRight + h, d * 0.5, 0.0, f * 0.5);
        }
    }
}
