/*
 * Runs the mod's trunk and foliage placers on a fake world backed by a map and checks what they
 * place. The placers write through world.blocks::put, so the map holds exactly the placed states,
 * and method_16358 reads back from it, with air wherever nothing was placed. CONFIG supplies a
 * pine log for trunks and pine leaves for foliage, so the oak test also expects pine leaves. Each
 * tree test snapshots the logs before running foliage, then checks that foliage replaced none of
 * them.
 */
package falcon.avis.worldgen.trees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Codec;

import falcon.avis.block.AvisLeaves;
import falcon.avis.block.AvisLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3746;
import net.minecraft.class_4643;
import net.minecraft.class_4647;
import net.minecraft.class_4651;
import net.minecraft.class_5819;
import net.minecraft.class_5820;
import net.minecraft.class_6016;

import org.junit.jupiter.api.Test;

class TreePlacersTest {
    /** Air everywhere except what the placers put. */
    static final class World implements class_3746 {
        /**
         * Placed states keyed by position; any missing key reads as air through state.
         */
        final Map<class_2338, class_2680> blocks = new HashMap<>();

        /**
         * The placers query the world through this, so their checks see their own earlier
         * placements.
         */
        @Override
        public boolean method_16358(class_2338 pos, Predicate<class_2680> test) {
            return test.test(state(pos));
        }

        class_2680 state(class_2338 pos) {
            return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
        }

        boolean is(class_2338 pos, class_2248 block) {
            return state(pos).method_27852(block);
        }
    }

    /**
     * Ignores the random and the position and returns the block's default state, so every placed
     * state is the same object and assertSame can compare them.
     */
    static class_4651 provider(class_2248 block) {
        return new class_4651() {
            @Override
            public class_2680 method_23455(class_5819 random, class_2338 pos) {
                return block.method_9564();
            }
        };
    }

    /**
     * Used by both tree tests; only the trunk and foliage providers are set, the other two
     * arguments are null.
     */
    static final class_4643 CONFIG = new class_4643(provider(AvisLog.PINE_LOG), null, provider(AvisLeaves.PINE_LEAVES), null);
    static final class_2338 ORIGIN = new class_2338(0, 64, 0);

    @Test
    void placerCodecsRoundTrip() {
        Codec<OakTrunkPlacer> trunk = OakTrunkPlacer.CODEC;
        // The three constructor numbers, 6, 2 and 1, come out in that order as base_height,
        // height_rand_a and height_rand_b.
        Object encoded = trunk.encodeStart(new OakTrunkPlacer(6, 2, 1)).getOrThrow();
        assertEquals(Map.of("base_height", 6, "height_rand_a", 2, "height_rand_b", 1), encoded);
        assertEquals(encoded, trunk.encodeStart(trunk.parse(encoded).getOrThrow()).getOrThrow());

        Codec<PineFoliagePlacer> foliage = PineFoliagePlacer.CODEC;
        // Constant providers encode as bare numbers, 4 and 0.
        encoded = foliage.encodeStart(new PineFoliagePlacer(class_6016.method_34998(4), class_6016.method_34998(0))).getOrThrow();
        assertEquals(Map.of("radius", 4, "offset", 0), encoded);
        assertEquals(encoded, foliage.encodeStart(foliage.parse(encoded).getOrThrow()).getOrThrow());
    }

    @Test
    void pineTrunkGrowsStraightWithFourWayBranchLevels() {
        World world = new World();
        // The height passed to the call is 14, not the 12 given to the constructor; every check
        // below uses 14.
        List<class_4647.class_5208> nodes = new PineTrunkPlacer(12, 0, 0).method_26991(world, world.blocks::put, new class_5820(7), 14, ORIGIN, CONFIG);

        assertEquals(1, nodes.size());
        assertEquals(ORIGIN.method_10086(14), nodes.get(0).method_27388());
        // An unbroken column of logs from the origin up to 13 above.
        for (int y = 0; y < 14; y++) {
            assertTrue(world.is(ORIGIN.method_10086(y), AvisLog.PINE_LOG));
        }
        int fullLevels = 0;
        for (int y = 0; y < 14; y++) {
            int sides = 0;
            // Each of the four d values picks a direction; a log one step out is a branch, and its
            // property must match that direction's method_10166.
            for (int d = 0; d < 4; d++) {
                class_2350 direction = class_2350.method_10139(d);
                class_2338 branch = ORIGIN.method_10086(y).method_10079(direction, 1);
                if (world.is(branch, AvisLog.PINE_LOG)) {
                    // No branch may sit on the lowest six levels, y 0 to 5 above the origin.
                    assertTrue(y > 5, "branch at " + y);
                    assertEquals(direction.method_10166(), world.state(branch).method_11654(class_2741.field_12496));
                    sides++;
                }
            }
            if (sides == 4) fullLevels++;
        }
        // At least three levels need logs on all four sides.
        assertTrue(fullLevels >= 3, fullLevels + " branch levels");

        // Copied before the foliage runs so that afterwards every log position must still hold the
        // identical state.
        Map<class_2338, class_2680> logs = new HashMap<>(world.blocks);
        new PineFoliagePlacer(class_6016.method_34998(4), class_6016.method_34998(0))
                .method_23448(world, world.blocks::put, new class_5820(7), CONFIG, 14, nodes.get(0), 3, 4, 0);
        logs.forEach((pos, state) -> assertSame(state, world.state(pos), "log replaced at " + pos));
        assertTrue(world.is(nodes.get(0).method_27388(), AvisLeaves.PINE_LEAVES));
        // lower branch clusters are wider: leaves reach 4 out at the first branch level, not at the top
        assertTrue(java.util.stream.IntStream.range(0, 4).anyMatch(d -> world.is(ORIGIN.method_10086(7).method_10079(class_2350.method_10139(d), 4), AvisLeaves.PINE_LEAVES)));
    }

    @Test
    void oakTreeBranchesOnlyAboveFiveAndItsFoliageFillsOnlyAir() {
        World world = new World();
        class_5819 random = new class_5820(3);
        // The same random goes on to the foliage placer below, so the crown depends on what the
        // trunk drew.
        List<class_4647.class_5208> nodes = new OakTrunkPlacer(10, 0, 0).method_26991(world, world.blocks::put, random, 10, ORIGIN, CONFIG);

        int branches = 0;
        for (Map.Entry<class_2338, class_2680> e : world.blocks.entrySet()) {
            class_2338 pos = e.getKey();
            // Any block outside the column x 0, z 0 is a branch and must be above y 68 (origin 64
            // plus 4).
            if (pos.method_10263() != 0 || pos.method_10260() != 0) {
                branches++;
                assertTrue(pos.method_10264() > ORIGIN.method_10264() + 4, "branch at " + pos);
            }
        }
        assertTrue(branches > 0);
        Map<class_2338, class_2680> logs = new HashMap<>(world.blocks);

        OakFoliagePlacer foliage = new OakFoliagePlacer(class_6016.method_34998(4), class_6016.method_34998(0));
        foliage.method_23448(world, world.blocks::put, random, CONFIG, 10, nodes.get(0), 3, 4, 0);

        logs.forEach((pos, state) -> assertSame(state, world.state(pos), "log replaced at " + pos));
        // Foliage must add more than 30 blocks beyond the logs.
        assertTrue(world.blocks.size() - logs.size() > 30);
        // the crown sits on the trunk top
        assertTrue(world.is(nodes.get(0).method_27388(), AvisLeaves.PINE_LEAVES));

        // leaves keep inside a sphere of the radius
        assertTrue(foliage.method_23451(random, 2, 0, 2, 2, false));
        // A true result marks a spot outside: (2, 0, 2) lies about 2.83 from the centre, beyond
        // radius 2, while (1, 0, 1) lies about 1.41 from it, inside.
        assertFalse(foliage.method_23451(random, 1, 0, 1, 2, false));
    }
}
