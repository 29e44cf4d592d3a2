/*
 * Chooses a biome for each point in two steps: select picks one of seven wrapped biome sources by
 * z band, then a seeded hash of the nearest jittered 24-wide cell picks a weighted entry from that
 * source's biome list. The lists and weights are built per source on first use and kept in static
 * maps shared by all instances. All points owned by one cell share its biome, and results depend
 * on AvisServerUtil.currentSeed at call time.
 */
package falcon.avis.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import falcon.avis.AvisServerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

public class DynamicBiomeSource extends class_1966 {
    /**
     * Each field decodes a nested biome source; the group order must match the constructor's
     * parameter order, because apply passes the values by position.
     */
    public static final Codec<DynamicBiomeSource> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        class_1966.field_24713.fieldOf("city1_biome_source").forGetter(source -> source.city1),
        class_1966.field_24713.fieldOf("city2_biome_source").forGetter(source -> source.city2),
        class_1966.field_24713.fieldOf("city3_biome_source").forGetter(source -> source.city3),
        class_1966.field_24713.fieldOf("road_biome_source").forGetter(source -> source.road),
        class_1966.field_24713.fieldOf("nature1_biome_source").forGetter(source -> source.nature1),
        class_1966.field_24713.fieldOf("nature2_biome_source").forGetter(source -> source.nature2),
        class_1966.field_24713.fieldOf("nature3_biome_source").forGetter(source -> source.nature3)
    ).apply(instance, DynamicBiomeSource::new));

    private final class_1966 city1;
    private final class_1966 city2;
    private final class_1966 city3;
    private final class_1966 road;
    private final class_1966 nature1;
    private final class_1966 nature2;
    private final class_1966 nature3;

    public DynamicBiomeSource(class_1966 city1, class_1966 city2, class_1966 city3, class_1966 road, class_1966 nature1, class_1966 nature2, class_1966 nature3) {
        this.city1 = city1;
        this.city2 = city2;
        this.city3 = city3;
        this.road = road;
        this.nature1 = nature1;
        this.nature2 = nature2;
        this.nature3 = nature3;
    }

    @Override
    protected Codec<? extends class_1966> method_28442() {
        return CODEC;
    }

    @Override
    protected Stream<class_6880<class_1959>> method_49494() {
        return Stream.of(city1, city2, city3, road, nature1, nature2, nature3)
            .flatMap(bs -> bs.method_28443().stream());
    }

    /**
     * z is compared with the quarter-scale bounds: |z|<=4 is road, negative bands run nature1 to
     * nature3 and positive bands city1 to city3; z=-100 gives nature1, z=3000 city2, z=6000 city3.
     */
    private class_1966 select(int z) {
        if (z >= -AvisWorldConstants.biomeRoadEnd && z <= AvisWorldConstants.biomeRoadEnd) {
            return road;
        } else if (z >= -AvisWorldConstants.biomeLevel1End && z < -AvisWorldConstants.biomeRoadEnd) {
            return nature1;
        } else if (z >= -AvisWorldConstants.biomeLevel2End && z < -AvisWorldConstants.biomeLevel1End) {
            return nature2;
        } else if (z < -AvisWorldConstants.biomeLevel2End) {
            return nature3;
        } else if (z <= AvisWorldConstants.biomeLevel1End) {
            return city1;
        } else if (z <= AvisWorldConstants.biomeLevel2End) {
            return city2;
        } else {
            return city3;
        }
    }

    /**
     * Keyed by sub-source instance; index i of cachedWeights is the weight of index i of
     * cachedBiomes.
     */
    public static final Map<class_1966,List<class_6880<class_1959>>> cachedBiomes = new ConcurrentHashMap<>();
    public static final Map<class_1966,List<Float>> cachedWeights = new ConcurrentHashMap<>();

    private record BiomeProperties(float weight, int size) {}

    /**
     * Ids absent from this map get weight 1.0, so a light forest is ten times rarer than a
     * default-weight biome in the same list.
     */
    private static final Map<class_2960, BiomeProperties> BIOME_PROPERTIES = Map.of(
        new class_2960("avis", "road"), new BiomeProperties(1.0f, 64),
        new class_2960("avis", "oak_forest"), new BiomeProperties(1.0f, 64),
        new class_2960("avis", "oak_forest_light"), new BiomeProperties(0.1f, 64),
        new class_2960("avis", "pine_forest"), new BiomeProperties(1.0f, 64),
        new class_2960("avis", "pine_forest_light"), new BiomeProperties(0.1f, 64),
        new class_2960("avis", "city_placeholder"), new BiomeProperties(1.0f, 64)
    );

    static final int DEFAULT_CELL_SIZE = 64;

    private void cacheBiomeWeights(class_1966 source) {
        Set<class_6880<class_1959>> biomesSet = source.method_28443();
        // The set is copied to a list so each biome keeps a fixed index that lines up with its
        // weight.
        List<class_6880<class_1959>> biomeList = new ArrayList<>(biomesSet);
        List<Float> weights = new ArrayList<>();

        for (class_6880<class_1959> biome : biomeList) {
            // A holder without a registry key is looked up as minecraft:plains, which is not in
            // the table and so gets weight 1.0.
            class_2960 id = biome.method_40230().isPresent()
                ? biome.method_40230().get().method_29177()
                : new class_2960("minecraft", "plains");
            float weight = BIOME_PROPERTIES.getOrDefault(
                id, new BiomeProperties(1.0f, DEFAULT_CELL_SIZE)
            ).weight;
            weights.add(weight);
        }

        cachedBiomes.put(source, biomeList);
        cachedWeights.put(source, weights);
    }

    /**
     * Walks a running sum until it reaches normalizedRandom times the total; weights [1.0, 0.1,
     * 1.0] with 0.5 give threshold 1.05, sums 1.0 then 1.1, so index 1.
     */
    private int weightedIndex(List<Float> weights, double normalizedRandom) {
        double totalWeight = 0.0;
        if (weights.isEmpty()) return 0;
        for (float w : weights) {
            totalWeight += w;
        }
        double threshold = normalizedRandom * totalWeight;
        double running = 0.0;
        for (int i = 0; i < weights.size(); i++) {
            running += weights.get(i);
            if (running >= threshold) return i;
        }
        // Reached only if rounding leaves the final sum below the threshold; returns the last
        // index instead of running off the list.
        return weights.size() - 1;
    }

    @Override
    public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noiseSampler) {
        class_1966 selectedSource = select(z);

        if (!cachedBiomes.containsKey(selectedSource)) {
            cacheBiomeWeights(selectedSource);
        }

        List<class_6880<class_1959>> biomes = cachedBiomes.get(selectedSource);
        List<Float> weights = cachedWeights.get(selectedSource);
        if (biomes == null || weights == null) {
            System.out.println(selectedSource.method_28443());
            System.out.println("DUMB SHIT IS HAPPENING");
            return AvisServerUtil.fallbackBiome;
        }
        // With no cached biomes, returns any biome the source reports; orElseThrow throws if that
        // set is empty too.
        if (biomes.isEmpty() || weights.isEmpty()) {
            return selectedSource.method_28443().stream().findAny().orElseThrow();
        }

        int cellSize = 24;

        // floorDiv keeps negative coordinates in the right cell: x=-1 gives cell -1, where plain
        // division would give 0.
        int baseCellX = Math.floorDiv(x, cellSize);
        int baseCellZ = Math.floorDiv(z, cellSize);

        long seed = AvisServerUtil.currentSeed;

        double bestDist = Double.POSITIVE_INFINITY;
        int ownerCellX = baseCellX;
        int ownerCellZ = baseCellZ;

        // find the nearest jittered cell centre among the 3x3 neighbouring cells
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                int cellX = baseCellX + dx;
                int cellZ = baseCellZ + dz;

                // Mixes the seed with the cell coordinates, then shift-xor-multiply rounds spread
                // every input bit across h, so neighbouring cells get unrelated jitter.
                long h = seed
                    ^ (cellX * 341873128712L)
                    ^ (cellZ * 132897987541L);
                h ^= h >>> 33;
                h *= 0xff51afd7ed558ccdL;
                h ^= h >>> 33;
                h *= 0xc4ceb9fe1a85ec53L;
                h ^= h >>> 33;

                // The low 16 bits give jitterX and the next 16 give jitterZ, each in [-12, 12) for
                // cellSize 24, so every centre stays inside its own cell.
                double jitterX = (((h & 0xFFFF) / 65536.0) - 0.5) * cellSize;
                double jitterZ = ((((h >>> 16) & 0xFFFF) / 65536.0) - 0.5) * cellSize;

                double centerX = (cellX + 0.5) * cellSize + jitterX;
                double centerZ = (cellZ + 0.5) * cellSize + jitterZ;

                double dxw = x - centerX;
                double dzw = z - centerZ;
                double dist = dxw * dxw + dzw * dzw;

                if (dist < bestDist) {
                    bestDist = dist;
                    ownerCellX = cellX;
                    ownerCellZ = cellZ;
                }
            }
        }

        // The same hash as in the loop, recomputed for the winning cell so the biome choice
        // depends only on that cell and the seed.
        long h = seed
            ^ (ownerCellX * 341873128712L)
            ^ (ownerCellZ * 132897987541L);
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= h >>> 33;

        // The low 32 bits divided by 2^32 give a value in [0, 1); the clamp keeps it within [0, 1]
        // for weightedIndex.
        double normalized = (h & 0xFFFFFFFFL) / 4294967296.0;
        normalized = class_3532.method_15350(normalized, 0.0, 1.0);

        int index = weightedIndex(weights, normalized);
        return biomes.get(index);
    }
}
