/*
 * Plays client-side jump effects only while player.method_24828() is false, and does nothing if
 * client.field_1724 is null. The sounds go to the world of client.field_1724 at the player's block
 * position, and a JumpTrailInstance is added to AvisUtil.trailInstances.
 */
package falcon.avis;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DoubleJumpEffect {
    static float min = 0.9f;
    static float max = 1.1f;
    static class_310 client = class_310.method_1551();
    public static void play(class_1657 player, boolean hasHighJump, boolean upgradedDoubleJump) {
        if (client.field_1724 == null) {
            return;
        }
        var world = client.field_1724.method_5770();

        if (!player.method_24828()) {
            // play sound effects
            final float volume = 0.3f;
            final float pitch = 0.8f;
            // This extra layer plays only when player.method_5715() holds and high jump or
            // allUpgrades applies: three class_3417 sounds at pitch 0.8, with volumes 0.3, 1.3 and
            // 0.4.
            if (player.method_5715() && (hasHighJump || AvisClientGameRules.allUpgrades)) {
                world.method_8396(client.field_1724, player.method_24515(), class_3417.field_15038, class_3419.field_15248, volume, pitch);
                world.method_8396(client.field_1724, player.method_24515(), class_3417.field_14886, class_3419.field_15248, volume + 1.0f, pitch);
                world.method_8396(client.field_1724, player.method_24515(), class_3417.field_15134, class_3419.field_15248, volume + 0.1f, pitch);
            }

            var rand = player.method_6051();
            // Each pitch is min plus a random fraction of the 0.2 span between min and max, so a
            // fraction of 0.5 gives 1.0. The double-jump sound uses pitchB, raised by 0.15 when
            // the jump is upgraded or allUpgrades is on, so 1.0 becomes 1.15.
            var pitchA = min + rand.method_43057() * (max - min);
            var pitchB = min + rand.method_43057() * (max - min);
            var pitchC = min + rand.method_43057() * (max - min);

            // double jump sound
            world.method_8396(client.field_1724, player.method_24515(), AvisSounds.DOUBLE_JUMP, class_3419.field_15248, 1.85f, pitchB + ((upgradedDoubleJump || AvisClientGameRules.allUpgrades) ? 0.15f : 0));

            AvisUtil.trailInstances.add(new JumpTrailInstance(player, upgradedDoubleJump));
        }
    }
}
