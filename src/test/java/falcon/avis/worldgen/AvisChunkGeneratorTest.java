/*
 * Tests the world generator decoded from the shipped preset, loading it once for the class. Each
 * test first sets AvisServerUtil.currentSeed to 1234, which the generator reads as its seed.
 * Chunks are generated in memory with Runnable::run as the executor, so join() returns at once.
 * The tests check that terrain depends only on the seed, that low ground floods up to sea level,
 * where structures are planned and how they are built, and where water animals spawn. Planning
 * fills static caches, which are cleared after all tests.
 */
package falcon.avis.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisServerUtil;
import falcon.avis.RegionPos;
import falcon.avis.block.AvisGeneric;
import falcon.avis.block.AvisPlant;
import falcon.avis.entity.city.CrocodileEntity;
import falcon.avis.entity.nature.DragonflyEntity;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2919;
import net.minecraft.class_3218;
import net.minecraft.class_5820;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2338;
import net.minecraft.class_2839;
import net.minecraft.class_2902;
import net.minecraft.class_5138;
import net.minecraft.class_6544;
import net.minecraft.class_7138;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

class AvisChunkGeneratorTest {
    /**
     * Built once in load() and shared by every test.
     */
    static AvisChunkGenerator generator;

    @BeforeAll
    static void load() throws Exception {
        generator = AvisWorldData.generator();
    }

    @AfterAll
    static void forgetPlannedStructures() {
        // as the mod does when a server stops, so a server started later plans its own
        StructureMarker.structureStarts.clear();
        StructureCache.STRUCTURES_CACHE.clear();
        AvisChunkGenerator.doneRegions.clear();
    }

    @BeforeEach
    void seed() {
        // Reset before each test, because the terrain test changes it to 99.
        AvisServerUtil.currentSeed = 1234L;
    }

    static class_2839 generate(int chunkX, int chunkZ) {
        class_2839 chunk = new class_2839(new class_1923(chunkX, chunkZ), -64, 384);
        // Runnable::run does the work on the calling thread, so the future is already complete
        // when join() is called.
        return (class_2839) generator.method_12088(Runnable::run, null, null, new class_5138(false), chunk).join();
    }

    static class_2248 block(class_2839 chunk, int x, int y, int z) {
        // Takes world coordinates, so callers add chunkX * 16 to a local x, as the water test
        // does.
        return chunk.method_8320(new class_2338(x, y, z)).method_26204();
    }

    @Test
    void terrainFromTheSameSeedIsTheSame() {
        int[] first = surface(generate(5, -12));
        // Arrays.toString compares the heights by content rather than by array identity.
        assertEquals(java.util.Arrays.toString(first), java.util.Arrays.toString(surface(generate(5, -12))));
        AvisServerUtil.currentSeed = 99L;
        // The same chunk with seed 99 must differ, which shows that generation reads currentSeed
        // when it runs.
        assertNotEquals(java.util.Arrays.toString(first), java.util.Arrays.toString(surface(generate(5, -12))));
    }

    static int[] surface(class_2839 chunk) {
        // 256 columns of 16 by 16; i & 15 gives x and i >> 4 gives z, so i = 37 is column x 5, z
        // 2.
        int[] heights = new int[256];
        for (int i = 0; i < 256; i++) {
            heights[i] = chunk.method_12032(class_2902.class_2903.field_13194).method_12603(i & 15, i >> 4);
        }
        return heights;
    }

    @Test
    void lowTerrainIsFilledWithWaterUpToSeaLevelAndGrowsCattailsAtTheShore() {
        int seaLevel = generator.method_16398();
        int flooded = 0;
        int cattails = 0;
        // low-lying chunks of seed 1234's nature band
        for (int[] pos : new int[][]{{-198, -40}, {-187, -49}, {-177, -54}, {-183, -42}}) {
            class_2839 chunk = generate(pos[0], pos[1]);
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // From chunk to world coordinates, e.g. chunk -198 with x 0 gives -3168.
                    int wx = pos[0] * 16 + x;
                    int wz = pos[1] * 16 + z;
                    int top = chunk.method_12032(class_2902.class_2903.field_13194).method_12603(x, z) - 1;
                    // A top below sea level marks a column whose ground lies under water.
                    if (top < seaLevel) {
                        flooded++;
                        assertEquals(class_2246.field_10382, block(chunk, wx, seaLevel, wz));
                        assertTrue(chunk.method_8320(new class_2338(wx, seaLevel + 1, wz)).method_26215());
                    }
                    // Cattails stand two blocks tall, at seaLevel + 1 and + 2, on the block
                    // checked at sea level.
                    if (block(chunk, wx, seaLevel + 1, wz) == AvisPlant.CATTAILS) {
                        cattails++;
                        assertEquals(AvisPlant.CATTAILS, block(chunk, wx, seaLevel + 2, wz));
                        assertEquals(class_2246.field_10219, block(chunk, wx, seaLevel, wz));
                    }
                }
            }
        }
        // Without these guards the test would pass vacuously if no column flooded or grew
        // cattails.
        assertTrue(flooded > 0, "no column below sea level");
        assertTrue(cattails > 0, "no cattails");
    }

    @Test
    void structuresArePlannedPerRegionAwayFromTheRoadAndBuiltOnFlattenedGround() {
        // an 8x4x8 structure of one asphalt block for every id the forest pools name (the game ships these as .nbt files)
        for (String pool : List.of("tents", "cars", "plane", "big_plane_test")) {
            StructureMarker.STRUCTURE_POOLS_MAP.get(pool).entries().keySet().forEach(id -> StructureCache.STRUCTURES_CACHE.put(id,
                    new StructureCache.CachedStructure(List.of(new StructureCache.CompactBlockInfo(new int[]{0, 0, 0}, 0, null)), List.of(),
                            new class_238(0, 0, 0, 8, 4, 8), new class_2680[]{AvisGeneric.ASPHALT.method_9564()}, 0)));
        }
        class_7138 noise = new class_7138(new class_6544.class_6552());
        // Running this step on chunk (0, -1) plans the structures of the region read below as
        // RegionPos(0, -1).
        generator.method_38275(Runnable::run, noise, null, new class_5138(true), new class_2839(new class_1923(0, -1), -64, 384)).join();

        List<StructureMarker.StructureStart> starts = StructureMarker.structureStarts.get(new RegionPos(0, -1));
        assertTrue(starts.size() > 0);
        for (StructureMarker.StructureStart start : starts) {
            // Each start must lie farther from z = 0 than structuresBegin, and inside the x and z
            // bounds the test expects for this region.
            assertTrue(Math.abs(start.pos().method_10260()) > AvisWorldConstants.structuresBegin, start.toString());
            assertTrue(start.pos().method_10263() >= 0 && start.pos().method_10263() <= 1024 && start.pos().method_10260() >= -1024, start.toString());
        }

        // Same seed as the generator, so sampleHeight here gives the ground the generator used.
        SimplePerlin perlin = new SimplePerlin(AvisServerUtil.currentSeed);
        StructureMarker.StructureStart start = starts.stream()
                .filter(s -> generator.sampleHeight(perlin, s.pos().method_10263() + 4, s.pos().method_10260() + 4) > generator.method_16398())
                .findFirst().orElseThrow();
        int x = start.pos().method_10263();
        int z = start.pos().method_10260();
        // >> 4 rounds down toward negative infinity, so x = -40 falls in chunk -3.
        class_2839 chunk = new class_2839(new class_1923(x >> 4, z >> 4), -64, 384);
        generator.method_12088(Runnable::run, null, noise, new class_5138(true), chunk).join();
        int ground = generator.sampleHeight(perlin, x + 4, z + 4);
        // The structure's one asphalt block sits just above the sampled ground.
        assertEquals(AvisGeneric.ASPHALT, block(chunk, x, ground + 1, z));
        // & 15 gives the local column even for negative x: -40 & 15 is 8.
        assertEquals(ground + 1, chunk.method_12032(class_2902.class_2903.field_13194).method_12603(x & 15, z & 15));
    }

    @Test
    void waterChunksGetDragonfliesNorthOfTheRoadAndCrocodilesFarSouth() {
        class_3218 world = new class_3218(null, class_1937.field_25179, null, 0L, null);
        // Lays a 16 by 16 water layer at y 61 in chunk column x 4 (blocks 64 to 79), once north at
        // chunkZ -3 and once far south at 1300, then populates each chunk.
        for (int chunkZ : new int[]{-3, 1300}) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    world.method_8652(new class_2338(64 + x, 61, chunkZ * 16 + z), class_2246.field_10382.method_9564(), 2);
                }
            }
            AvisChunkGenerator.populateWaterEntities(world, new class_1923(4, chunkZ), new class_2919(new class_5820(5)), 63);
        }
        // Chunk (8, -3), blocks x 128 to 143, where the loop placed no water.
        AvisChunkGenerator.populateWaterEntities(world, new class_1923(8, -3), new class_2919(new class_5820(5)), 63);

        // The box reaches z 30000 so that it contains chunk 1300, whose blocks start at z 20800.
        class_238 everywhere = new class_238(-1000, -64, -1000, 1000, 320, 30000);
        List<DragonflyEntity> dragonflies = world.method_8390(DragonflyEntity.class, everywhere, e -> true);
        assertEquals(2, dragonflies.size());
        assertTrue(dragonflies.get(0).method_23317() >= 64 && dragonflies.get(0).method_23317() < 80 && dragonflies.get(0).method_23318() == 64);
        // Only entities past z 20800 count, so these crocodiles come from the far-south chunk.
        assertEquals(3, world.method_8390(CrocodileEntity.class, everywhere, e -> e.method_23321() > 20800).size());
    }
}
