/*
 * Plays five landing sounds whose volume scales with fallDistance, then spawns ten particles. This
 * happens only when world.field_9236 is true and method_7337 is false; otherwise the call does
 * nothing beyond drawing three random pitch factors.
 */
package falcon.avis;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class LandEffect {
    static float min = 0.9f;
    static float max = 1.1f;

    /**
     * Shared by all calls, and it also draws the pitch factors before the condition is checked.
     */
    private static final Random random = new Random();

    public static void play(class_1657 player, float fallDistance) {
        class_1937 world = player.method_5770();
        float a = min + random.nextFloat() * (max - min);
        float b = min + random.nextFloat() * (max - min);
        float c = min + random.nextFloat() * (max - min);

        if (world.field_9236 && !player.method_7337()) {
            // Volume is 0.85 * fallDistance * 0.33, bounded by method_15363 with 0 and 1.2125; a
            // fall of 3 gives 0.8415.
            player.method_17356(class_3417.field_15075, class_3419.field_15248,
                    class_3532.method_15363(0.85f * (fallDistance * 0.33f), 0.0f, 1.2125f), 0.8f * a);
            // The bounded value is multiplied by fallDistance * 0.33 again; a fall of 3 gives
            // 0.792 * 0.99 ≈ 0.784.
            player.method_17356(class_3417.field_14928, class_3419.field_15248, class_3532.method_15363(0.8f * (fallDistance * 0.33f), 0.0f, 1.2f) * (fallDistance * 0.33f), 1.5f * b);
            player.method_17356(class_3417.field_14959, class_3419.field_15248, class_3532.method_15363(0.75f * (fallDistance * 0.33f), 0.0f, 0.9f) * (fallDistance * 0.33f), 0.8f * c);
            player.method_17356(class_3417.field_21077, class_3419.field_15248, class_3532.method_15363(1.f * (fallDistance * 0.33f), 0.0f, 1.4f), 0.5f * a);
            player.method_17356(class_3417.field_14833, class_3419.field_15248, class_3532.method_15363(0.132f * (fallDistance * 0.33f), 0.0f, 0.2125f), 0.9f * a);

            // nextDouble is never negative, so each velocity component falls in [0, 0.02).
            for (int i = 0; i < 10; i++) {
                double d = random.nextDouble() * 0.02;
                double e = random.nextDouble() * 0.02;
                double f = random.nextDouble() * 0.02;
                world.method_8406(class_2398.field_11237, player.method_23322(2.0), player.method_23318(), player.method_23325(2.0), d, e, f);
            }
        }
    }
}
