/*
 * Plays client-side sounds and three small particles at a player for whom method_24828 returns
 * false. Three extra sounds play only while method_5715 is true and either progress flag 1 equals
 * 1 or allUpgrades is on. Each call to play is one burst; nothing is stored between calls.
 */
package falcon.avis;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class JumpEffect {
    /**
     * Pitch multipliers are min + draw * (max - min); a draw of 0.5 gives 1.0.
     */
    static float min = 0.9f;
    static float max = 1.1f;
    /**
     * Captured once when the class loads and reused for every call.
     */
    static class_310 client = class_310.method_1551();

    public static void play(class_1657 player) {
        // The client's own player field must be non-null; it is passed as the first argument to
        // every sound call, while the argument player supplies the position.
        if (client.field_1724 == null) return;
        class_1937 world = client.field_1724.method_37908();

        if (!player.method_24828()) {
            if (player.method_5715() && (AvisUtil.clientProgressFlags[1] == 1 || AvisClientGameRules.allUpgrades)) {
                world.method_8396(client.field_1724, player.method_24515(), class_3417.field_15038, class_3419.field_15248, 0.3f, 1f);
                world.method_8396(client.field_1724, player.method_24515(), class_3417.field_14886, class_3419.field_15248, 1.3f, 0.8f);
                world.method_8396(client.field_1724, player.method_24515(), class_3417.field_15134, class_3419.field_15248, 0.25f, 0.7f);
            }
            class_5819 rand = player.method_6051();
            float a = min + rand.method_43057() * (max - min);
            float b = min + rand.method_43057() * (max - min);
            float c = min + rand.method_43057() * (max - min);
            world.method_8396(client.field_1724, player.method_24515(), class_3417.field_14649, class_3419.field_15248, 0.1f, 1.0f * a);
            world.method_8396(client.field_1724, player.method_24515(), class_3417.field_15222, class_3419.field_15248, 0.015f, 1.0f * b);
            world.method_8396(client.field_1724, player.method_24515(), class_3417.field_14610, class_3419.field_15248, 0.025f, 1.5f * c);
            // Three particles at the player's position, each velocity component a draw times 0.02.
            for (int i = 0; i < 3; i++) {
                double d = rand.method_43059() * 0.02;
                double e = rand.method_43059() * 0.02;
                double f = rand.method_43059() * 0.02;
                world.method_8406(class_2398.field_11251, player.method_23322(1.0), player.method_23318(), player.method_23325(1.0), d, e, f);
            }
        }
    }
}
