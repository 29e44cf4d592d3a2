/*
 * Keeps the shared data for scattered structures: a concurrent per-region table of placed starts,
 * a fixed list of weighted structure pools, and a table from biome name to the pools allowed
 * there. getBiomeStructures turns a biome into its pools through the name lookup map, and
 * chooseStructureByWeight draws one id from a named pool.
 */
package falcon.avis.worldgen;

import falcon.avis.RegionPos;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

public class StructureMarker {

    // structure start positions, grouped by region.
    public static Map<RegionPos, List<StructureStart>> structureStarts = new ConcurrentHashMap<>();
    public record StructureStart(class_2338 pos, class_2960 id, class_238 box, int adaptType, int groundHeight) {}

    // weighted structure pools, separated into groups.
    public record StructurePool(String name, Map<class_2960, Integer> entries, float rarity, int type, int groundHeight) {}

    /**
     * Every entry here has weight 2, so structures within a pool are equally likely; each of the
     * four cars, for example, has a 2 in 8 chance. Pool names must stay unique because
     * Collectors.toMap below throws on a duplicate key.
     */
    public static final List<StructurePool> STRUCTURE_POOLS = List.of(
        new StructurePool("fake_test_do_not_add", Map.of(
            new class_2960("avis", "bruh"), 2,
            new class_2960("avis", "bruh1"), 2,
            new class_2960("avis", "bruh2"), 2,
            new class_2960("avis", "bruh6"), 2) , 0.1f, 0, -2048),
        new StructurePool("cars", Map.of(
            new class_2960("avis", "car1"), 2,
            new class_2960("avis", "car2"), 2,
            new class_2960("avis", "car3"), 2,
            new class_2960("avis", "car4"), 2), 0.01f, 0, -2048),
        new StructurePool("plane", Map.of(
            new class_2960("avis", "plane_1"), 2), 0.005f, 0, -2048),
        new StructurePool("tents", Map.of(
            new class_2960("avis", "tent1"), 2,
            new class_2960("avis", "tent2"), 2), 0.01f, 0, -2048),
        new StructurePool("trucks", Map.of(
            new class_2960("avis", "truck1"), 2,
            new class_2960("avis", "truck2"), 2), 0.01f, 0, -2048),
        new StructurePool("office_test", Map.of(
            new class_2960("avis", "office_destroyed"), 2) , 0.9f, 0, -2048),
        new StructurePool("big_plane_test", Map.of(
            new class_2960("avis", "big_plane"), 2), 0.001f, 0, -2048),
        new StructurePool("park_test", Map.of(
            new class_2960("avis", "big/park_test"), 2), 0.8f, 0, -2048)
    );

    /**
     * Keys are bare biome names as produced in getBiomeStructures, and each listed name must match
     * a StructurePool name; a biome missing from this table gets no pools.
     */
    public static final Map<String, List<String>> biomeStructures = Map.ofEntries(
        Map.entry("oak_forest", List.of("tents", "cars", "plane", "big_plane_test")),
        Map.entry("pine_forest", List.of("tents", "cars", "plane", "big_plane_test"))
    );

    // pools by name
    public static final Map<String, StructurePool> STRUCTURE_POOLS_MAP = STRUCTURE_POOLS.stream()
        .collect(Collectors.toMap(StructurePool::name, p -> p));

    /**
     * Reduces the biome holder to its bare name, such as oak_forest, and maps each pool name
     * listed for it to its StructurePool, keeping the listed order.
     */
    public static List<StructurePool> getBiomeStructures (class_6880<class_1959> biome) {
        String biomeName = biome.method_40230().get().method_29177().method_12832();
        List<String> poolNames = biomeStructures.get(biomeName);
        if (poolNames == null) return List.of();
        return poolNames.stream().map(STRUCTURE_POOLS_MAP::get).toList();
    }
    
    public static void generateGroup () {}

    /**
     * Picks an id with probability proportional to its weight: an unknown pool name gives the
     * avis:empty id and a zero weight total gives null. Entries are walked in sorted string order,
     * so the same Random sequence always yields the same id whatever order Map.of iterates in.
     */
    public static class_2960 chooseStructureByWeight (Random random, String poolName) {
        StructurePool pool = STRUCTURE_POOLS_MAP.get(poolName);
        if (pool == null) return new class_2960("avis", "empty");
        var entryMap = pool.entries();
        int totalWeight = entryMap.values().stream().mapToInt(Integer::intValue).sum();
        if (totalWeight == 0) {
            return null;
        }
        // Example with the cars pool: total 8, and threshold 5 passes cumulative sums 2, 4 and 6,
        // stopping on the third sorted entry, car3.
        int threshold = random.nextInt(totalWeight);
        int cumulativeWeight = 0;
        for (Map.Entry<class_2960, Integer> entry : entryMap.entrySet().stream()
                .sorted(Map.Entry.comparingByKey(Comparator.comparing(class_2960::toString))).toList()) {
            cumulativeWeight += entry.getValue();
            if (threshold < cumulativeWeight) {
                return entry.getKey();
            }
        }
        // The loop returns before this while all weights are non-negative, since threshold is
        // below the total.
        return null;
    }

}
