/*
 * Checks the biome layout that the biome source from AvisWorldData gives: a road biome in a strip
 * around z 0, forest bands to the north (negative z) and a city placeholder to the south, at any
 * x. It also checks that a band's biomes come in weighted cells many blocks wide. The source is
 * built once for the class and read through biomeAt. Its output depends on the static
 * AvisServerUtil.currentSeed, as the second test shows by changing it, so each test first resets
 * that seed.
 */
package falcon.avis.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisServerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DynamicBiomeSourceTest {
    /**
     * Shared by both tests; load sets it before any test runs.
     */
    static DynamicBiomeSource source;

    @BeforeAll
    static void load() throws Exception {
        source = AvisWorldData.generator().getBiomeSource();
    }

    @BeforeEach
    void seed() {
        // Reset before each test because the second test changes the shared seed to 99, so without
        // it the results would depend on test order.
        AvisServerUtil.currentSeed = 1234L;
    }

    static String biomeAt(int blockX, int blockZ) {
        // Block coordinates shift right by 2 onto the 4-block biome grid (block -20 gives -5,
        // block 777 gives 194, block -5000 gives -1250); y is fixed at 0 and the last argument is
        // null. orElseThrow fails the test if the entry has no registry key.
        return source.method_38109(blockX >> 2, 0, blockZ >> 2, null).method_40230().orElseThrow().method_29177().toString();
    }

    @Test
    void roadBiomeAlongTheRoadAndOtherBandsNorthAndSouth() {
        // z from -16 to 16 in steps of 4 covers quarts -4 to 4, and the three far-apart x values
        // show the strip does not change along x.
        for (int z = -16; z <= 16; z += 4) {
            for (int x : new int[]{-5000, 0, 777}) {
                assertEquals("avis:road", biomeAt(x, z));
            }
        }
        assertTrue(Set.of("avis:oak_forest", "avis:oak_forest_light").contains(biomeAt(0, -20)));
        assertTrue(Set.of("avis:oak_forest", "avis:oak_forest_light").contains(biomeAt(300, -4900)));
        assertTrue(Set.of("avis:pine_forest", "avis:pine_forest_light").contains(biomeAt(300, -6000)));
        assertTrue(Set.of("avis:pine_forest", "avis:oak_forest").contains(biomeAt(300, -25000)));
        assertEquals("avis:city_placeholder", biomeAt(0, 20));
        assertEquals("avis:city_placeholder", biomeAt(0, 25000));
    }

    @Test
    void biomesOfABandAreWeightedJitteredCellsFixedByTheSeed() {
        Map<String, Integer> counts = new HashMap<>();
        List<String> map = new ArrayList<>();
        // 250 columns (x 0 to 3984) times 244 rows (z -100 down to -3988) gives 61000 samples,
        // kept in order so the whole map can be compared later.
        for (int x = 0; x < 4000; x += 16) {
            for (int z = -100; z > -4000; z -= 16) {
                String biome = biomeAt(x, z);
                counts.merge(biome, 1, Integer::sum);
                map.add(biome);
            }
        }
        // oak_forest weighs 1.0, oak_forest_light 0.1
        int light = counts.getOrDefault("avis:oak_forest_light", 0);
        assertTrue(light > 0, counts.toString());
        // The weights suggest about ten to one; five to one leaves room for chance.
        assertTrue(counts.get("avis:oak_forest") > 5 * light, counts.toString());

        // cells span many blocks: a neighbour one block away almost always shares the biome
        int same = 0;
        // 100 samples (x 0 to 3960), each against the block 4 east, which is the next biome quart.
        for (int x = 0; x < 4000; x += 40) {
            if (biomeAt(x, -1000).equals(biomeAt(x + 4, -1000))) same++;
        }
        assertTrue(same >= 90, "only " + same + " of 100 neighbours agree");

        // Same grid in the same order, so list equality compares every position.
        AvisServerUtil.currentSeed = 99L;
        List<String> other = new ArrayList<>();
        for (int x = 0; x < 4000; x += 16) {
            for (int z = -100; z > -4000; z -= 16) {
                other.add(biomeAt(x, z));
            }
        }
        assertFalse(map.equals(other), "seed 99 gives the same biome map as seed 1234");
    }
}
