/*
 * Generates terrain, roads, water, plants, poles, structures and mob spawns for a dimension whose
 * layout is shaped around the line z = 0, using a shared Perlin height formula seeded from
 * AvisServerUtil.currentSeed. In method_38275, the first chunk of each 1024-block region to arrive
 * fills the biomes and also plans that region's structure starts into
 * StructureMarker.structureStarts; the static doneRegions set records which regions are planned.
 * method_12088 then builds each chunk's columns, flattening terrain around those planned starts
 * and stamping their blocks. method_12107 places bird, dragonfly and crocodile spawns and the
 * structures' saved entities. A region's starts exist only after one of its chunks has passed
 * through method_38275, and the later steps find nothing for regions that were never planned.
 */
package falcon.avis.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import falcon.avis.Avis;
import falcon.avis.AvisServerUtil;
import falcon.avis.RegionPos;
import falcon.avis.block.AvisGeneric;
import falcon.avis.block.AvisPlant;
import falcon.avis.entity.AvisBirdEntity;
import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.city.CrocodileEntity;
import falcon.avis.entity.nature.DragonflyEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_156;
import net.minecraft.class_1923;
import net.minecraft.class_1948;
import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2499;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2839;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_2919;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3499;
import net.minecraft.class_3730;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5425;
import net.minecraft.class_5539;
import net.minecraft.class_5820;
import net.minecraft.class_6673;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_7138;
import net.minecraft.class_7923;

/**
 * Chunk generator whose heights come from sampleHeight's noise formula and from road and structure
 * rules, not from a noise-settings preset.
 */
public class AvisChunkGenerator extends class_2794 {
    /**
     * Regions whose structure plan has been attempted, shared by all instances for the life of the
     * process. It is only touched while synchronized on itself, so exactly one chunk per region
     * runs the planning.
     */
    public static final Set<RegionPos> doneRegions = new HashSet<>();
    /**
     * Serializes the biome source, sea level and world height. The getters return the
     * constructor's arguments unchanged, so a decoded generator matches the encoded one.
     */
    public static final Codec<AvisChunkGenerator> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                    DynamicBiomeSource.CODEC.fieldOf("dynamic_biome_source").forGetter(AvisChunkGenerator::getBiomeSource),
                    Codec.INT.fieldOf("sea_level").forGetter(AvisChunkGenerator::method_16398),
                    Codec.INT.fieldOf("world_height").forGetter(AvisChunkGenerator::method_12104)
            ).apply(instance, AvisChunkGenerator::new));


    private final DynamicBiomeSource dynamicBiomeSource;
    private final int seaLevel;
    private final int worldHeight;
    /**
     * Bird spawning in populateTreeEntities is attempted on every NTH_CHUNK-th call, counted by
     * chunkCounter.
     */
    private static final int NTH_CHUNK = 2;
    /**
     * Static, so one count is shared by every chunk and every generator instance, not kept per
     * region or per world.
     */
    private static int chunkCounter = 0;


    /**
     * Bird types for the band of negative z chunk starts above -AvisWorldConstants.level1End; one
     * of the two is chosen uniformly.
     */
    public static final Map<class_2960, class_1299<? extends AvisBirdEntity>> LEVEL1_NATURE_BIRDS = Map.of(
            new class_2960("avis", "titmouse"), AvisEntities.TITMOUSE,
            new class_2960("avis", "cardinal"), AvisEntities.CARDINAL
    );

    /**
     * Bird types for the band of positive z chunk starts below AvisWorldConstants.level1End.
     */
    public static final Map<class_2960, class_1299<? extends AvisBirdEntity>> LEVEL1_CITY_BIRDS = Map.of(
            new class_2960("avis", "mourning_dove"), AvisEntities.MOURNING_DOVE,
            new class_2960("avis", "downy_woodpecker"), AvisEntities.DOWNY_WOODPECKER
    );

    /**
     * Amplitude of the fine four-octave noise before distance scaling; a noise value of 0.4 adds
     * 10 blocks near z = 0.
     */
    public float baseIntensity = 25;
    /**
     * Added to the sea level to give the terrain's baseline, so flat noise puts land 6 blocks
     * above the sea.
     */
    public int seaOffset = 6;
    /**
     * Road crown sits at seaLevel + roadHeight, and its shoulders step down from there by 1, 2 and
     * 3 blocks.
     */
    public int roadHeight = 8;
    /**
     * Multiplied by |z|: at |z| = 10000 the fine-noise amplitude is scaled by 1.33.
     */
    float distanceFactor = 0.000033f; // Terrain intensity grows with distance from the road
    float riverThreshold = 0.05f;
    /**
     * Property used to set the lower and upper halves of the two-block cattail placements.
     */
    public static final class_2754<class_2756> HALF = class_2741.field_12533;
    /**
     * Structure ids for the poles placed along chunk row z = 0, alternating by chunk x.
     */
    public final class_2960 pole1id = new class_2960("avis", "pole_1");
    public final class_2960 pole2id = new class_2960("avis", "pole_2");
    /**
     * Only positive contributions reach this far, since negative large noise is halved and made
     * positive first.
     */
    private int largeNoiseIntensity = 100;  // Tune this for large height variation



    /**
     * The biome source is kept here as well as passed up, so the codec and the getters can return
     * the concrete DynamicBiomeSource type.
     */
    public AvisChunkGenerator(DynamicBiomeSource dynamicBiomeSource, int seaLevel, int worldHeight) {
        super(dynamicBiomeSource);
        this.dynamicBiomeSource = dynamicBiomeSource;
        this.seaLevel = seaLevel;
        this.worldHeight = worldHeight;
    }

    public DynamicBiomeSource getBiomeSource() {
        return this.dynamicBiomeSource;
    }

    /**
     * Does nothing; this generator places all its blocks in method_12088.
     */
    public void method_12108(class_3233 region, long seed, class_7138 randomState, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 generationStep) {

    }

    /**
     * Left empty; the surface blocks are chosen inside the column loop of method_12088.
     */
    public void method_12110(class_3233 region, class_5138 structureAccessor, class_7138 noiseConfig, class_2791 chunk) {

    }

    /**
     * Fills the chunk's biomes, then, for the first chunk seen in its region, plans every
     * structure start in that region. The planning is deterministic per region because random2 is
     * seeded only from the world seed and the region coordinates.
     */
    public CompletableFuture<class_2791> method_38275(Executor executor, class_7138 noiseConfig, class_6748 blender, class_5138 structureAccessor, class_2791 chunk) {
        return CompletableFuture.supplyAsync(class_156.method_37910("init_biomes", () -> {
            // Biomes are filled before the planning below, though the planner samples the biome
            // source directly rather than reading them from this chunk.
            chunk.method_38257(this.dynamicBiomeSource, noiseConfig.method_42371());

            // common chunkgen stuff
            long worldSeed = AvisServerUtil.currentSeed;
            int chunkX = chunk.method_12004().field_9181;
            int chunkZ = chunk.method_12004().field_9180;
            // A region spans 64 chunks, that is 1024 blocks, per axis. The arithmetic shift rounds
            // toward negative infinity, so chunk 130 lands in region 2 and chunk -1 in region -1.
            int regionX = chunkX >> 6;
            int regionZ = chunkZ >> 6;
            // The region coordinates are ints multiplied by long constants, so the products are
            // computed in long arithmetic and do not wrap at int range.
            long seed = worldSeed + (regionX * 341873128712L) + (regionZ * 132897987541L);
            Random random2 = new Random(seed);
            RegionPos regionPos = new RegionPos(regionX, regionZ);
            // Block-space box covering the whole region; the x/z scan below walks from its minimum
            // to its maximum corner.
            class_238 regionArea = new class_238(RegionPos.getStartBlockPos(regionPos), RegionPos.getEndBlockPos(regionPos));
            boolean riversDone = false;
            boolean structuresDone = false;
            int riverCount = 0;
            // add returns false for a region already present, so only the first chunk to arrive
            // plans; a region is marked as done even when the structure check below fails and
            // nothing is planned.
            synchronized (doneRegions) {
                // structure starts are planned once per region
                if (!doneRegions.add(regionPos)) {
                } else {
                    // When this check is false the region stays marked as done, so no later chunk
                    // retries the plan.
                    if (structureAccessor.method_27834()) {
                        // Maps a packed chunk-column key to its biome, so every scan position
                        // inside the same 16x16 column reuses one biome lookup.
                        Map<Long, class_6880<class_1959>> biomeCache = new HashMap<>();
                        List<StructureMarker.StructureStart> startsInRegion = new ArrayList<>();
                        // x advances only at the bottom of this loop, by maxXAdvance, after a full
                        // z sweep over the region.
                        for (double x = regionArea.field_1323; x <= regionArea.field_1320; ) {
                            double z = regionArea.field_1321;
                            List<Integer> structureZPositions = new ArrayList<>();

                            while (z <= regionArea.field_1324) {
                                // biomes are cached per chunk column
                                long cellKey = class_1923.method_8331(Math.floorDiv((int) x, 16), Math.floorDiv((int) z, 16));

                                // The biome is sampled at quarter-block coordinates (x >> 2, z >>
                                // 2) and at the chunk's bottom y.
                                class_6880<class_1959> stepBiome;
                                if (!biomeCache.containsKey(cellKey)) {
                                    stepBiome = this.dynamicBiomeSource.method_38109(
                                            (int) x >> 2,
                                            chunk.method_31607() ,
                                            (int) z >> 2,
                                            noiseConfig.method_42371()
                                    );
                                    biomeCache.put(cellKey, stepBiome);
                                } else {
                                    stepBiome = biomeCache.get(cellKey);
                                }

                                // Each pool of the biome gets one attempt at the current z, and
                                // every pool that passes or fails by bounds, rarity or overlap
                                // pushes z forward before the next pool is tried.
                                for (StructureMarker.StructurePool pool : StructureMarker.getBiomeStructures(stepBiome)) {
                                    // This draw comes from random2, so the order of all draws in
                                    // the scan decides the whole region's layout; reordering any
                                    // call changes every later choice.
                                    class_2960 chosenStructure = StructureMarker.chooseStructureByWeight(random2, pool.name());

                                    // With nothing chosen from this pool, z moves by one block and
                                    // the next pool is tried.
                                    if (chosenStructure == null)
                                    {
                                        z++;
                                        continue;
                                    }
                                    // The structure's untranslated footprint from StructureCache,
                                    // used both for spacing and for the bounds and overlap checks.
                                    class_238 structBox = StructureCache.getStructure(chosenStructure).box;

                                    // Spacing is twice the longer horizontal side: a 10 by 14
                                    // footprint gives a step of 28. The structure is rejected when
                                    // the position plus this step would pass the region's far x or
                                    // z edge, so a start never needs room in a neighbouring
                                    // region.
                                    int stepSize = (int) Math.max(structBox.method_17939(), structBox.method_17941()) * 2;

                                    // Check bounds

                                    if ((x + stepSize > regionArea.field_1320) || (z + stepSize > regionArea.field_1324))
                                    {
                                        z += stepSize;
                                        continue;
                                    }

                                    // Check rarity,

                                    if (!(random2.nextFloat() <= pool.rarity())) {
                                        // Reached when the draw exceeds the pool's rarity; a
                                        // rarity of 1 always passes because nextFloat is below 1.
                                        z += stepSize;
                                        continue;
                                    }
                                    // Check overlap

                                    class_2338 pos =new class_2338((int) x, 0, (int) z);
                                    // The candidate is compared against every start already
                                    // accepted in this region; starts in neighbouring regions are
                                    // not checked.
                                    boolean intersects = false;
                                    for (StructureMarker.StructureStart existing : startsInRegion) {
                                        // Boxes come from the cache untranslated, so each existing
                                        // start's box is moved to its own anchor first.
                                        class_238 existingBox = StructureCache.getStructure(existing.id()).box;
                                        existingBox = existingBox.method_989(
                                                existing.pos().method_10263(), 0, existing.pos().method_10260()
                                        );
                                        // method_1012 is applied with the existing box's own x and
                                        // z lengths, so the comparison uses a box derived from the
                                        // existing structure's size rather than its raw footprint.
                                        existingBox = existingBox.method_1012(existingBox.method_17939(), 0, existingBox.method_17941());
                                        // The candidate's footprint is moved to the current scan
                                        // position with y offset 0, so only horizontal placement
                                        // decides the overlap.
                                        class_238 structBoxPos = structBox.method_989(pos.method_10263(), 0, pos.method_10260());
                                        if (structBoxPos.method_994(existingBox)) {
                                            intersects = true;
                                            break;
                                        }
                                    }

                                    // Besides overlaps, any position with |z| at or below
                                    // AvisWorldConstants.structuresBegin is rejected, keeping
                                    // starts clear of the band around z = 0 where the road is
                                    // built.
                                    if (intersects || !(Math.abs(z) > AvisWorldConstants.structuresBegin)) {
                                        z += stepSize;
                                        continue;
                                    }
                                    // Add to region rather than chunk

                                    int groundHeight = pool.type() == 1 ? pool.groundHeight() : -2048;
                                    // The start keeps the pool's type, which method_12088 reads
                                    // back to choose how strongly to flatten terrain.
                                    StructureMarker.StructureStart structureStart = new StructureMarker.StructureStart(
                                            pos, chosenStructure,
                                            StructureCache.getStructure(chosenStructure).box,
                                            pool.type(), groundHeight);

                                    // Accepted starts are kept for the whole region and are only
                                    // published after the full scan.
                                    startsInRegion.add(structureStart);
                                    structureZPositions.add((int) z);
                                    z += stepSize;
                                }
                                // After the pools, z moves on by 16 whether or not anything was
                                // placed, so every row is sampled at most once per chunk column.
                                z += 16;
                            }
                            // Width to advance x by; it starts at 1, so a row without placements
                            // moves the scan one block.
                            int maxXAdvance = 1;
                            // For each z where a structure was placed, a structure is chosen again
                            // from that row's biome, and x advances by the widest such choice's x
                            // length. These choices also consume random2 draws.
                            if (!structureZPositions.isEmpty()) {

                                for (int structZ : structureZPositions) {
                                    // 1. Lookup biome at this row’s location
                                    class_6880<class_1959> rowBiome = this.dynamicBiomeSource.method_38109(
                                            (int) x >> 2,   // convert to biome grid
                                            chunk.method_31607(),
                                            structZ >> 2,
                                            noiseConfig.method_42371()
                                    );

                                    // 2. Pick a structure for this biome

                                    class_2960 nextRowStructure = null;

                                    // Pools are tried in order and the first pool that yields a
                                    // structure wins.
                                    for (StructureMarker.StructurePool pool : StructureMarker.getBiomeStructures(rowBiome)) {
                                        nextRowStructure = StructureMarker.chooseStructureByWeight(random2, pool.name());
                                        if (nextRowStructure != null) {
                                            break;
                                        }
                                    }

                                    // If no pool yields a structure at this z, the row leaves
                                    // maxXAdvance unchanged.
                                    if (nextRowStructure == null)
                                    {
                                        continue;
                                    }

                                    // Only the x length of this box matters for the advance:
                                    // choices with lengths 12 and 20 give an advance of 20.
                                    class_238 nextBox = StructureCache.getStructure(nextRowStructure).box;

                                    // 3. Update x-advance so next x row is spaced correctly
                                    maxXAdvance = Math.max(maxXAdvance, (int)nextBox.method_17939());
                                }
                            }

                            // Always at least one block, so the outer loop terminates once x
                            // passes the region's maximum.
                            x += maxXAdvance;

                        }
                        // method_12088 and method_12107 look up this list by region, so it must be
                        // stored before either runs for a chunk of this region.
                        StructureMarker.structureStarts.put(regionPos, startsInRegion);
                        Avis.LOGGER.info("structure region {}, {} done, containing {} structures", regionX, regionZ, startsInRegion.size());
                    }
                    else {
                        structuresDone = true;
                    }
                }
            }

            return chunk;
        }), class_156.method_18349());
    }

    /**
     * Runs the standard spawning pass with the chunk's top biome, then this generator's water and
     * bird spawns, and finally the entities saved in any planned structure whose area reaches this
     * chunk.
     */
    public void method_12107(class_3233 region) {
        class_1923 chunkPos = region.method_33561();
        RegionPos regionPos = new RegionPos(chunkPos);
        // The biome is taken at the chunk's start column, one block below the top of the region.
        class_6880<class_1959> registryEntry =  region.method_23753(chunkPos.method_8323().method_33096(region.method_31600() - 1));
        class_2919 chunkRandom = new class_2919(new class_5820(class_6673.method_39001()));
        // The random is seeded from the world seed and the chunk's start block coordinates, so
        // each chunk's spawn rolls repeat for the same seed.
        chunkRandom.method_12661(region.method_8412(), chunkPos.method_8326(), chunkPos.method_8328());
        class_1948.method_8661(region, registryEntry, chunkPos, chunkRandom);

        // Water spawns come before bird spawns, and both draw from chunkRandom, so swapping them
        // changes which positions each picks.
        populateWaterEntities(region, chunkPos, chunkRandom, this.seaLevel);
        populateTreeEntities(region, chunkPos, chunkRandom);
        class_3218 world = region.method_8410();

        // Same seed as the terrain pass, so heights sampled here agree with the generated surface.
        SimplePerlin perlin = new SimplePerlin(AvisServerUtil.currentSeed);


        // structures


        List<StructureMarker.StructureStart> startsInRegion = StructureMarker.structureStarts.get(regionPos);

        // A region that was never planned, or that planned no starts, gets no structure entities.
        if (startsInRegion == null || startsInRegion.isEmpty()) {
            return;
        }


        // Chunk bounds span -64 to the world height, with one extra block past the chunk's end on
        // x and z.
        class_238 chunkBox = new class_238(
                chunkPos.method_8326(), -64, chunkPos.method_8328(),
                chunkPos.method_8327() + 1, world.method_31605(), chunkPos.method_8329() + 1
        );

        for (StructureMarker.StructureStart start : startsInRegion) {
            // 1. Retrieve the previously chosen ID
            class_2960 structureId = start.id();

            // 2. Get the start position (the anchor point)
            class_2338 startPos = start.pos();

            // 3. Fetch the cached structure data
            List<class_3499.class_3502> entities = StructureCache.getStructure(structureId).entities;
            // 4. Get the structure's bounding box for fast intersection checks
            class_238 structBox = StructureCache.getStructure(start.id()).box;

            // Structures without saved entities are skipped before any box work.
            if (entities.isEmpty() || structBox == null) continue;

            // Translated by the start's full position, including y, so this test uses the planned
            // anchor rather than the adapted ground height.
            class_238 worldStructBox = new class_238(
                    structBox.field_1323 + startPos.method_10263(),
                    structBox.field_1322 + startPos.method_10264(),
                    structBox.field_1321 + startPos.method_10260(),
                    structBox.field_1320 + startPos.method_10263(),
                    structBox.field_1325 + startPos.method_10264(),
                    structBox.field_1324 + startPos.method_10260()
            );

            // Starts whose translated box misses this chunk contribute nothing here.
            if (!worldStructBox.method_994(chunkBox)) continue;

            // --- Entity Spawning Logic ---
            for (class_3499.class_3502 entityInfo : entities) {
                class_2487 entityNbt = entityInfo.field_15598;

                // Saved entities without an id entry cannot be resolved and are skipped.
                if (!entityNbt.method_10545("id")) continue;
                class_2960 entityTypeId = new class_2960(entityNbt.method_10558("id"));
                // The registry lookup gives the type used only for the null check and for naming
                // the entity in the error log; the entity itself is built from NBT by getEntity.
                class_1299<?> entityType = class_7923.field_41177.method_10223(entityTypeId);

                // Entity x and z are the saved offsets plus the start's x and z; y comes from
                // terrain instead of the start's y.
                double worldX = entityInfo.field_15599.method_10216() + (double) startPos.method_10263();
                double worldZ = entityInfo.field_15599.method_10215() + (double) startPos.method_10260();

                // Sample height at this position
                int height = sampleHeightWithAdaptation(perlin, (int)worldX, (int)worldZ);
                // Set spawn position at the terrain surface
                class_2338 entityPos = class_2338.method_49637(worldX, height + entityInfo.field_15599.method_10214(), worldZ);

                // Only entities whose final block position falls inside this chunk are spawned, so
                // an entity is created only by the chunk that contains it.
                if (!chunkBox.method_1008(entityPos.method_10263(), entityPos.method_10264(), entityPos.method_10260())) {
                    // Only spawn if the exact position is inside the chunk.
                    continue;
                }


                // Edits go to a copy, so the cached structure's NBT stays unchanged for later
                // chunks and later structures.
                class_2487 nbtCopy = entityNbt.method_10553();
                class_2499 posList = new class_2499();
                posList.add(class_2489.method_23241(entityPos.method_10263()));
                // y is raised by one, matching the +1 that method_12088 adds when placing
                // structure blocks above the sampled base.
                posList.add(class_2489.method_23241(entityPos.method_10264() + 1));
                posList.add(class_2489.method_23241(entityPos.method_10260()));
                nbtCopy.method_10566("Pos", posList);

                // The saved UUID is replaced with a fresh one, so two copies of the same structure
                // never spawn entities with equal ids.
                nbtCopy.method_10551("UUID");
                nbtCopy.method_25927("UUID", UUID.randomUUID());

                class_1297 entity = entityType.method_5883(world);
                if (entity == null) continue;
                try {
                    // Any exception while spawning is logged with the structure id and the
                    // entity's name, and the remaining entities still spawn.
                    getEntity(world, nbtCopy).ifPresent(entity2 -> {
                        entity2.method_5651(nbtCopy);
                        world.method_30771(entity2);
                    });
                } catch (Exception e) {
                    StructureCache.LOGGER.error("entity spawn failed in structure {} while trying to spawn {}", structureId, entity.method_5477(), e);
                }
            }
        }
    }

    /**
     * Wraps the entity-from-NBT factory so that any exception becomes an empty Optional instead of
     * escaping to the caller.
     */
    public static Optional<class_1297> getEntity(class_5425 world, class_2487 nbt) {
        try {
            return class_1299.method_5892(nbt, world.method_8410());
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    /**
     * Tries to put one bird on a tree in the chunk, but only when the shared counter is a multiple
     * of NTH_CHUNK; the bird list depends on which side of z = 0 the chunk starts.
     */
    public static void populateTreeEntities(class_5425 world, class_1923 chunkPos, class_2919 random) {
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        // With NTH_CHUNK of 2, calls made at counts 0, 2, 4 and so on try to spawn; every path
        // except the empty-bird-list return adds one to the counter.
        if (chunkCounter % NTH_CHUNK == 0) {

            // Step 1: Pick random X/Z inside chunk
            int x = startX + random.method_43048(16);
            int z = startZ + random.method_43048(16);

            // Step 2: Get top heightmap block
            int baseY = world.method_8624(
                    class_2902.class_2903.field_13194,
                    x, z
            );

            // The mutable position is reused by the upward scan, so after the loop it holds the
            // block that matched.
            class_2338.class_2339 pos = new class_2338.class_2339(x, baseY, z);

            boolean found = false;
            // Scans 13 blocks, from the heightmap top to 12 above it, for the first block matching
            // the tag or the specific block tested next.
            for (int dy = 0; dy <= 12; dy++) {
                pos.method_33098(baseY + dy);
                class_2680 state = world.method_8320(pos);
                if (state.method_26164(class_3481.field_15503) || state.method_27852(class_2246.field_23862)) {
                    found = true;
                    break;
                }
            }
            // The spawn also needs the block one above the match to be air; otherwise this attempt
            // ends and the counter advances.
            if (!found || !world.method_8320(pos.method_10069(0, 1, 0)).method_26215()) {
                // Not tree space
                chunkCounter += 1;
                return;
            }

            List<class_1299<? extends AvisBirdEntity>> birdList = new ArrayList<>();
            // Both bounds are strict, so a chunk starting at z = 0 gets neither list.
            if (startZ > -AvisWorldConstants.level1End && startZ < 0)
            {
                birdList = new ArrayList<>(LEVEL1_NATURE_BIRDS.values());
            }
            else if (startZ < AvisWorldConstants.level1End && startZ > 0)
            {
                birdList = new ArrayList<>(LEVEL1_CITY_BIRDS.values());
            }

            // This return skips the counter increment, so the next call tries again.
            if (birdList.isEmpty())
            {
                return;
            }

            // Each bird type in the chosen list is equally likely.
            var chosenType = birdList.get(random.method_43048(birdList.size()));
            AvisBirdEntity bird = chosenType.method_5883(world.method_8410());

            if (bird == null) {
                chunkCounter += 1;
                return;
            }

            // Center on block and place slightly above leaves
            double spawnY = pos.method_10264() + 1;
            // Centred on the block column, one block above the match, with a random yaw in [0,
            // 360).
            bird.method_5808(x + 0.5, spawnY, z + 0.5, random.method_43057() * 360.0f, 0.0f);
            bird.method_5943(world, world.method_8404(pos), class_3730.field_16459, null, null);
            world.method_8649(bird);
        }
        // Reached both after a spawn and on the skip path, so the counter moves on for every chunk
        // that gets here.
        chunkCounter += 1;
    }

    /**
     * Tries to spawn a few dragonflies or crocodiles on water, choosing the species by the chunk's
     * z start. Each attempt tests one random column for water two blocks below sea level.
     */
    public static void populateWaterEntities(class_5425 world, class_1923 chunkPos, class_2919 random, int seaLevel) {
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        // Dragonflies spawn only in chunks starting strictly between -AvisWorldConstants.level1End
        // and -AvisWorldConstants.roadEnd.
        if (startZ > -AvisWorldConstants.level1End && startZ < -AvisWorldConstants.roadEnd)
        {
            int dragonflyAttempts = 2;
            for (int i = 0; i < dragonflyAttempts; i++) {


                // Step 1: Pick random X/Z inside chunk
                int x = startX + random.method_43048(16);
                int z = startZ + random.method_43048(16);

                // Step 2: Check just below sea level
                int baseY = seaLevel - 2;

                // Only this single depth is checked, so shallower water or a deeper floor gives no
                // spawn.
                class_2338 pos = new class_2338(x, baseY, z);

                class_2680 waterCheckPos = world.method_8320(pos);

                // The fluid at the position must carry the tested fluid tag; a failing column is
                // skipped and the loop goes on to the next attempt.
                if (!waterCheckPos.method_26227().method_15767(class_3486.field_15517)) {
                    // Not water
                    continue;
                }

                DragonflyEntity dragonflyEntity = AvisEntities.DRAGONFLY.method_5883(world.method_8410());

                // A null entity returns from the whole method, so the crocodile section is also
                // skipped.
                if (dragonflyEntity == null) {
                    return;
                }


                // Placed at seaLevel + 1, three blocks above the checked position, centred on the
                // column.
                dragonflyEntity.method_5808(x + 0.5, baseY + 3, z + 0.5, random.method_43057() * 360.0f, 0.0f);
                dragonflyEntity.method_5943(world, world.method_8404(pos), class_3730.field_16459, null, null);
                world.method_8649(dragonflyEntity);
            }
        }

        // Crocodiles spawn only in chunks starting beyond AvisWorldConstants.level2End; the two
        // bands are checked separately, so a chunk could meet both.
        if (startZ > AvisWorldConstants.level2End)
        {
            int crocodileAttempts = 3;
            for (int i = 0; i < crocodileAttempts; i++) {


                // Step 1: Pick random X/Z inside chunk
                int x = startX + random.method_43048(16);
                int z = startZ + random.method_43048(16);

                // Step 2: Check just below sea level
                int baseY = seaLevel - 2;

                class_2338 pos = new class_2338(x, baseY, z);

                class_2680 waterCheckPos = world.method_8320(pos);

                if (!waterCheckPos.method_26227().method_15767(class_3486.field_15517)) {
                    // Not water
                    continue;
                }

                CrocodileEntity crocodileEntity = AvisEntities.CROCODILE.method_5883(world.method_8410());

                if (crocodileEntity == null) {
                    return;
                }


                crocodileEntity.method_5808(x + 0.5, baseY + 3, z + 0.5, random.method_43057() * 360.0f, 0.0f);
                crocodileEntity.method_5943(world, world.method_8404(pos), class_3730.field_16459, null, null);
                world.method_8649(crocodileEntity);
            }
        }
    }

    /**
     * The world height given to the constructor and written back by CODEC.
     */
    public int method_12104() {
        return this.worldHeight;
    }

    /**
     * Linear interpolation: t = 0 gives a and t = 1 gives b; used for the road embankment.
     */
    private double lerp(double a, double b, double t) {
        return a + t * (b - a);
    }


    /**
     * Builds a chunk's blocks column by column: noisy base height, road shaping near z = 0,
     * flattening around planned structures, then surface, dirt, stone, water and decoration. After
     * the columns it places poles on chunk row z = 0 and the blocks of every planned structure
     * that reaches the chunk.
     */
    public CompletableFuture<class_2791> method_12088(Executor executor,
                                                      class_6748 blender,
                                                      class_7138 noiseConfig,
                                                      class_5138 structureAccessor,
                                                      class_2791 chunk) {
        // Chunks that are not this proto-chunk type are returned as they are, with no blocks
        // placed.
        if (!(chunk instanceof class_2839 protoChunk)) {
            return CompletableFuture.completedFuture(chunk);
        }

        return CompletableFuture.supplyAsync(() -> {
            // Decoration draws are seeded from the world seed xor the packed chunk position and
            // consumed in fixed column order, so a chunk decorates the same way every time.
            Random random = new Random(AvisServerUtil.currentSeed ^ class_1923.method_8331(chunk.method_12004().field_9181, chunk.method_12004().field_9180));
            int seaLevel = this.method_16398();
            // Terrain baseline, seaOffset blocks above the sea.
            int baseSeaLevel = seaLevel + seaOffset;
            class_2338.class_2339 mutablePos = new class_2338.class_2339();
            SimplePerlin perlin = new SimplePerlin(AvisServerUtil.currentSeed);
            class_1923 chunkPos = chunk.method_12004();

            int startX = chunkPos.method_8326();
            int startZ = chunkPos.method_8328();
            int endX = startX + 15;
            int endZ = startZ + 15;


            RegionPos region = new RegionPos(chunk.method_12004());
            int[][] cacheHeight = new int[16][16];

            // Absent when no chunk of this region has been planned yet, in which case no structure
            // shaping or blocks apply.
            List<StructureMarker.StructureStart> startsInRegion = StructureMarker.structureStarts.get(region);

            List<StructureStartCache> structureCache = new ArrayList<>();
            Set<StructureMarker.StructureStart> seen = new HashSet<>();


            List<RiverMarker.RiverNode> riverNodes = RiverMarker.riverNodes.get(region);

            // --- Populate structure cache ---
            if (structureAccessor.method_27834() && startsInRegion != null) {

                // seen drops repeated entries, so each start is cached at most once per chunk.
                for (StructureMarker.StructureStart start : startsInRegion) {
                    // Skip if already seen
                    if (!seen.add(start)) continue;

                    class_2338 startPos = start.pos();
                    class_2960 structureId = start.id();
                    class_238 structBox = StructureCache.getStructure(structureId).box;

                    // Structure center in world coords
                    int midX = (int) ((structBox.field_1323 + structBox.field_1320) / 2.0) + startPos.method_10263();
                    int midZ = (int) ((structBox.field_1321 + structBox.field_1324) / 2.0) + startPos.method_10260();

                    // Use larger horizontal extent (max of width vs length)
                    double radius = Math.max(structBox.method_17939(), structBox.method_17941()) * 0.75;

                    // The start's influence is a square of half-side 0.75 times its longer side
                    // around its centre. A 20 by 10 box at start (100, 200) gives centre (110,
                    // 205), radius 15, and a square spanning x 95 to 125 and z 190 to 220.
                    int radiusMinX = (int) (midX - radius);
                    int radiusMaxX = (int) (midX + radius);
                    int radiusMinZ = (int) (midZ - radius);
                    int radiusMaxZ = (int) (midZ + radius);

                    // Check chunk intersection
                    boolean intersects = endX >= radiusMinX && startX <= radiusMaxX
                            && endZ >= radiusMinZ && startZ <= radiusMaxZ;

                    // Starts whose centre samples below sea level are left out of the cache, so
                    // they neither flatten terrain nor place blocks here.
                    boolean underSea = this.sampleHeight(perlin, midX, midZ) < seaLevel;

                    if (intersects && !underSea) {
                        // Clip of the translated box to this chunk's x and z range, with y limited
                        // to -2048 and the chunk's height.
                        class_238 intersection = new class_238(
                                Math.max(startX, (int) structBox.field_1323 + startPos.method_10263()),
                                Math.max(-2048, (int) structBox.field_1322 + startPos.method_10264()),
                                Math.max(startZ, (int) structBox.field_1321 + startPos.method_10260()),
                                Math.min(endX, (int) structBox.field_1320 + startPos.method_10263()),
                                Math.min(protoChunk.method_31605(), (int) structBox.field_1325 + startPos.method_10264()),
                                Math.min(endZ, (int) structBox.field_1324 + startPos.method_10260())
                        );

                        structureCache.add(new StructureStartCache(start, intersection, midX, midZ));
                    }
                }
            }
            // --- Terrain generation loop over chunk columns ---
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    double worldX = startX + x;
                    double worldZ = startZ + z;
                    double absWorldZ = Math.abs(worldZ);

                    // --- Base terrain height ---
                    float multiplier = 1.0f + (float) (absWorldZ * distanceFactor);
                    // Fine detail: four octaves at 0.01 blocks per unit, so features repeat on a
                    // scale of about 100 blocks.
                    double heightNoise = perlin.octaveNoise(worldX * 0.01, worldZ * 0.01, 4, 0.5);
                    double largeHeightNoise = perlin.octaveNoise(worldX * 0.0002, worldZ * 0.0002, 1, 0.5);
                    // Negative large-scale noise is halved and made positive, so this term only
                    // ever raises the land.
                    if (largeHeightNoise < 0) largeHeightNoise = Math.abs(largeHeightNoise * 0.5);
                    // For example, with heightNoise 0.2 and largeHeightNoise 0.1 at z = 0, the
                    // column sits at baseSeaLevel + 5 + 10.
                    int baseHeight = baseSeaLevel + (int) (heightNoise * baseIntensity * multiplier
                            + largeHeightNoise * largeNoiseIntensity);

                    // --- Road influence ---
                    if (absWorldZ >= 13 && absWorldZ < 48) {
                        // Embankment: at |z| = 13 the height equals the road shoulder, seaLevel +
                        // 5, and it reaches natural terrain at |z| = 48. At |z| = 30.5, t is 0.5,
                        // giving the halfway point.
                        double t = (absWorldZ - 13) / 35.0;
                        baseHeight = (int) lerp(seaLevel + (roadHeight - 3), baseHeight, t);
                    }

                    // Columns with |z| up to 13 are overwritten below with fixed road heights.
                    int height = baseHeight;

                    // --- Road center logic ---
                    if (worldZ >= -1 && worldZ <= 1) {
                        // The three centre rows, z from -1 to 1, form the crown at seaLevel +
                        // roadHeight.
                        height = seaLevel + roadHeight;
                    } else if (absWorldZ > 1 && absWorldZ <= 13) {
                        height = seaLevel + (roadHeight - 1);
                        if (absWorldZ == 11) {
                            height = seaLevel + (roadHeight - 1);
                        } else if (absWorldZ == 12) {
                            // Rows at |z| 12 and 13 step down by one block each, so row 13 meets
                            // the embankment's starting height.
                            height = seaLevel + (roadHeight - 2);
                        } else if (absWorldZ == 13) {
                            height = seaLevel + (roadHeight - 3);
                        }
                    }

                    // --- Structure terrain adaptation ---
                    cacheHeight[x][z] = height;

                    // Each cached start may reshape the column in turn, so with overlapping areas
                    // a later start acts on the height an earlier one left.
                    if (structureAccessor.method_27834()) {
                        for (StructureStartCache startCache : structureCache) {
                            class_238 structBox = StructureCache.getStructure(startCache.start.id()).box;
                            // Any type except -1 flattens a circle of radius 0.75 times the longer
                            // side to the centre's sampled height, then blends over the next 6
                            // blocks.
                            if (startCache.start.adaptType() != -1) {
                                int midX = startCache.midX;
                                int midZ = startCache.midZ;

                                double radius = Math.max(structBox.method_17939(), structBox.method_17941()) * 0.75;
                                int dx = (int) (worldX - midX);
                                int dz = (int) (worldZ - midZ);
                                // Distance is truncated to whole blocks, and the integer dx * dz
                                // math uses int offsets.
                                int dist = (int) Math.sqrt(dx * dx + dz * dz);

                                int yBase = sampleHeight(perlin, midX, midZ);

                                // The flattened height is sampleHeight at the centre, without road
                                // shaping, and matches the base that structure blocks are later
                                // placed on.
                                if (dist <= radius) {
                                    // inside core -> flatten
                                    height = yBase;
                                } else if (dist < radius + 6) {
                                    // blend region
                                    int step = (int) (dist - radius) + 1;
                                    if (step > 0) {
                                        if (height < yBase) {
                                            // Each blend step moves at least one block toward the
                                            // base, and less the farther out it is. With radius 15
                                            // and dist 18, step is 4, so 80 over a base of 70
                                            // becomes 78.
                                            height += Math.max(1, (yBase - height) / step);
                                        } else if (height > yBase) {
                                            height -= Math.max(1, (height - yBase) / step);
                                        }
                                    }
                                }
                            } else {
                                // fallback: small flatten
                                int midX = startCache.midX;
                                int midZ = startCache.midZ;
                                // Type -1 flattens only within half the longer side and does no
                                // blending beyond it.
                                double radius = Math.max(structBox.method_17939(), structBox.method_17941()) * 0.5;
                                int dx = (int) (worldX - midX);
                                int dz = (int) (worldZ - midZ);
                                int dist = (int) Math.sqrt(dx * dx + dz * dz);

                                int yBase = sampleHeight(perlin, midX, midZ);

                                if (dist <= radius) {
                                    height = yBase;
                                }
                            }
                        }
                    }

                    // --- Surface + shell stone blocks ---
                    class_2680 surfaceState = class_2246.field_10219.method_9564();

                    // Columns are filled from the chunk's bottom y up to and including the final
                    // height.
                    for (int y = protoChunk.method_31607(); y <= height; y++) {
                        class_2680 state;
                        // The top block depends only on |z|: grass on the centre three rows,
                        // asphalt out to |z| 8, a white line at |z| 9, and grass beyond.
                        if (y == height) {
                            if (worldZ >= -1 && worldZ <= 1) {
                                state = class_2246.field_10219.method_9564(); // grass block
                            } else if (absWorldZ > 1 && absWorldZ <= 8) {
                                if (absWorldZ == 5) {
                                    // Floor-mod by 4 works for negative x: both x = -3 and x = 1
                                    // give 1. Positions 0 and 1 are white and 2 and 3 are plain,
                                    // so row |z| = 5 gets two-block dashes.
                                    int modX = ((int) worldX % 4 + 4) % 4;
                                    state = (modX < 2)
                                            ? AvisGeneric.WHITE_ASPHALT.method_9564()
                                            : AvisGeneric.ASPHALT.method_9564();
                                } else {
                                    state = AvisGeneric.ASPHALT.method_9564();
                                }
                            } else {
                                // Row |z| = 9 is white asphalt, marking the edge of the paved
                                // band.
                                state = absWorldZ == 9
                                        ? AvisGeneric.WHITE_ASPHALT.method_9564()
                                        : class_2246.field_10219.method_9564();
                            }
                            surfaceState = state;
                        } else if (y >= height - 3) {
                            // The three blocks beneath the surface are dirt; everything lower is
                            // stone.
                            state = class_2246.field_10566.method_9564(); // dirt
                        } else {
                            state = class_2246.field_10340.method_9564(); // stone
                        }
                        // y values of 384 and above are written at y = 0 instead.
                        mutablePos.method_10103(startX + x, y < 384 ? y : 0, startZ + z);
                        protoChunk.method_12010(mutablePos, state, false);
                    }
                    // Both heightmaps are updated with the surface state at the column's top,
                    // capped at 384.
                    protoChunk.method_12032(class_2902.class_2903.field_13194)
                            .method_12597(x, Math.min(384, height), z, surfaceState);
                    protoChunk.method_12032(class_2902.class_2903.field_13195)
                            .method_12597(x, Math.min(384, height), z, surfaceState);

                    // --- Cattails ---
                    if (random.nextInt(127) == 0 && height == seaLevel && worldZ > -AvisWorldConstants.level1End && worldZ < -AvisWorldConstants.roadEnd) {
                        // Cattails need a column whose top is exactly at sea level, a 1-in-127
                        // roll and the marsh band on the negative z side. The roll is drawn first,
                        // so it consumes randomness for every column.
                        mutablePos.method_10103(startX + x, seaLevel + 1, startZ + z);
                        // The block at sea level must be grass, which excludes the asphalt rows.
                        if (protoChunk.method_8320(mutablePos.method_10074()).method_27852(class_2246.field_10219)) {
                            protoChunk.method_12010(mutablePos,
                                    AvisPlant.CATTAILS.method_9564().method_11657(this.HALF, class_2756.field_12607), false);
                            protoChunk.method_12010(mutablePos.method_10084(),
                                    AvisPlant.CATTAILS.method_9564().method_11657(this.HALF, class_2756.field_12609), false);
                            // --- CATTAIL CLUSTERING LOGIC STARTS HERE ---
                            // Scatter attempts within a square of radius 3 around the center
                            int radius = 3;
                            // Twelve tries at random offsets within a 7 by 7 square, each needing
                            // air with grass below.
                            int attempts = 12;

                            for (int i = 0; i < attempts; i++) {
                                // Get relative coordinates randomly within a square surrounding the center
                                int dx = random.nextInt(radius * 2 + 1) - radius;
                                int dz = random.nextInt(radius * 2 + 1) - radius;

                                // Calculate the localized chunk coordinates for the new attempt
                                int clusterX = x + dx;
                                int clusterZ = z + dz;
                                // Offsets outside the chunk are skipped, and columns not yet
                                // generated in this loop have no grass, so clusters only land on
                                // columns already built.
                                if (clusterX < 0 || clusterX > 15 || clusterZ < 0 || clusterZ > 15) continue;

                                // Continue checking for block access (requires checking the world coordinates)
                                mutablePos.method_10103(startX + clusterX, seaLevel + 1, startZ + clusterZ);

                                // Check if the attempted block position is air and the block below is a grass block
                                if (protoChunk.method_8320(mutablePos).method_26215() &&
                                        protoChunk.method_8320(mutablePos.method_10074()).method_27852(class_2246.field_10219)) {

                                    // Place adjacent block
                                    protoChunk.method_12010(mutablePos,
                                            AvisPlant.CATTAILS.method_9564().method_11657(this.HALF, class_2756.field_12607), false);
                                    protoChunk.method_12010(mutablePos.method_10084(),
                                            AvisPlant.CATTAILS.method_9564().method_11657(this.HALF, class_2756.field_12609), false);
                                }
                            }
                        }
                    }

                    // Columns below sea level are filled with water up to sea level; a column at
                    // or above sea level gets none.
                    for (int y = height + 1; y <= seaLevel; y++) {

                        mutablePos.method_10103(startX + x, y, startZ + z);
                        protoChunk.method_12010(mutablePos, class_2246.field_10382.method_9564(), false); // water
                    }

                    // --- Waterbed decoration up to sea level ---
                    for (int y = height; y <= seaLevel; y++) {
                        // This loop runs only when the column is at or below sea level; the block
                        // checks below need grass with water above, which can only hold at the
                        // surface.
                        if (random.nextInt(64) == 0) {
                            mutablePos.method_10103(startX + x, y, startZ + z);

                            // Check if the current block is a grass block with water above it
                            if (protoChunk.method_8320(mutablePos).method_27852(class_2246.field_10219) &&
                                    protoChunk.method_8320(mutablePos.method_10084()).method_27852(class_2246.field_10382)) {
                                // Radius for a small cluster
                                int radius = 1;
                                // Twelve tries within a 3 by 3 square; each matching grass block
                                // becomes one of two blocks, chosen by a coin flip.
                                int attempts = 12;

                                for (int i = 0; i < attempts; i++) {
                                    // Get relative coordinates randomly within the small square
                                    int dx = random.nextInt(radius * 2 + 1) - radius;
                                    int dz = random.nextInt(radius * 2 + 1) - radius;

                                    // Calculate the local coordinates for the new attempt
                                    int clusterX = x + dx;
                                    int clusterZ = z + dz;
                                    // As with cattails, cluster offsets stay inside this chunk.
                                    if (clusterX < 0 || clusterX > 15 || clusterZ < 0 || clusterZ > 15) continue;

                                    // Continue checking for block access at the new coordinate
                                    mutablePos.method_10103(startX + clusterX, y, startZ + clusterZ);

                                    // Check if the new position is still suitable (e.g., not part of the original clump)
                                    if (protoChunk.method_8320(mutablePos).method_27852(class_2246.field_10219) &&
                                            protoChunk.method_8320(mutablePos.method_10084()).method_27852(class_2246.field_10382)) {

                                        if (random.nextBoolean()) {
                                            protoChunk.method_12010(mutablePos, class_2246.field_9989.method_9564(), false);
                                        } else {
                                            protoChunk.method_12010(mutablePos, class_2246.field_10445.method_9564(), false);
                                        }
                                    }
                                }
                            }
                        }
                        // Roll 0 to 5 (60%) gives dirt or a second block, 6 to 7 (20%) a third
                        // block, and 8 to 9 (20%) grass or the second block, each only on grass
                        // under water. The roll is drawn even where nothing matches.
                        int waterbedBlockChoice = random.nextInt(10);
                        if (waterbedBlockChoice <= 5) {
                            mutablePos.method_10103(startX + x, y, startZ + z);
                            if (protoChunk.method_8320(mutablePos).method_27852(class_2246.field_10219)
                                    && protoChunk.method_8320(mutablePos.method_10084()).method_27852(class_2246.field_10382)) {
                                if (random.nextBoolean()) {
                                    protoChunk.method_12010(mutablePos, class_2246.field_10566.method_9564(), false);
                                } else {
                                    protoChunk.method_12010(mutablePos, class_2246.field_10253.method_9564(), false);
                                }
                            }
                        } else if (waterbedBlockChoice < 8){
                            mutablePos.method_10103(startX + x, y, startZ + z);
                            if (protoChunk.method_8320(mutablePos).method_27852(class_2246.field_10219)
                                    && protoChunk.method_8320(mutablePos.method_10084()).method_27852(class_2246.field_10382)) {
                                protoChunk.method_12010(mutablePos, class_2246.field_28681.method_9564(), false);
                            }
                        }
                        else
                        {
                            mutablePos.method_10103(startX + x, y, startZ + z);
                            if (protoChunk.method_8320(mutablePos).method_27852(class_2246.field_10219)
                                    && protoChunk.method_8320(mutablePos.method_10084()).method_27852(class_2246.field_10382)) {
                                if (random.nextBoolean()) {
                                    protoChunk.method_12010(mutablePos, class_2246.field_10219.method_9564(), false);
                                } else {
                                    protoChunk.method_12010(mutablePos, class_2246.field_10253.method_9564(), false);
                                }
                            }
                        }
                    }
                }
            }

            // Poles are placed only on chunk row z = 0, that is, on world z 0 to 15 beside the
            // road.
            if (chunkPos.field_9180 == 0)
            {

                class_2960 poleId;
                // Masking the low bit also works for negative x: chunk -3 gives 1 and uses
                // pole1id, while even chunks use pole2id.
                if ((chunkPos.field_9181 & 1) == 1)
                {
                    poleId = pole1id;
                }
                else
                {
                    poleId = pole2id;
                }

                StructureCache.CachedStructure structure = StructureCache.getStructure(poleId);

                class_2338.class_2339 worldPos = new class_2338.class_2339();

                // Pole offsets are applied from (startX, startZ + 6) at a fixed base y of 85,
                // independent of sea level.
                class_2338 startPos = new class_2338(startX, 0, startZ + 6);

                for (StructureCache.CompactBlockInfo info : structure.blocks) {
                    worldPos.method_10103(
                            startPos.method_10263() + info.pos()[0],
                            85 + info.pos()[1],
                            startPos.method_10260() + info.pos()[2]
                    );

                    // Only blocks inside this chunk are set, and air entries are skipped so they
                    // do not clear the ground.
                    if (worldPos.method_10263() >= startX && worldPos.method_10263() <= endX
                            && worldPos.method_10260() >= startZ && worldPos.method_10260() <= endZ
                            && !info.getBlockState(structure).method_26215())
                    {
                        protoChunk.method_12010(
                                worldPos, info.getBlockState(structure), false
                        );
                    }
                }
            }

            // --- Place structure blocks ---
            if (structureAccessor.method_27834()) {

                // Structure blocks are placed after all terrain and poles, so they overwrite any
                // blocks in their space.
                for (StructureStartCache startCache : structureCache) {
                    class_2338 startPos = startCache.start().pos();

                    // The base matches the flattening height at the centre, so the structure sits
                    // one block above flattened ground.
                    int yBase = sampleHeight(perlin, startCache.midX, startCache.midZ);

                    // Skip if underwater
                    if (yBase <= seaLevel) continue;

                    StructureCache.CachedStructure structure = StructureCache.getStructure(startCache.start.id());

                    class_2338.class_2339 worldPos = new class_2338.class_2339();

                    for (StructureCache.CompactBlockInfo info : structure.blocks) {
                        worldPos.method_10103(
                                startPos.method_10263() + info.pos()[0],
                                yBase + info.pos()[1] + 1,
                                startPos.method_10260() + info.pos()[2]
                        );

                        // Blocks are clipped to this chunk's x and z range, and two specific block
                        // kinds in the template are never placed.
                        if (worldPos.method_10263() >= startX && worldPos.method_10263() <= endX
                                && worldPos.method_10260() >= startZ && worldPos.method_10260() <= endZ
                                && !info.getBlockState(structure).method_27852(class_2246.field_10369)
                                && !info.getBlockState(structure).method_27852(class_2246.field_10124))
                        {
                            protoChunk.method_12010(
                                    worldPos, info.getBlockState(structure), false
                            );

                            // Entries with saved NBT also get a block entity, created from that
                            // NBT at the world position.
                            if (info.nbt() != null) {
                                class_2586 blockEntity = class_2586.method_11005(worldPos, info.getBlockState(structure), info.nbt());
                                protoChunk.method_12007(blockEntity);
                            }
                        }
                    }
                }
            }

            return protoChunk;
        }, executor);
    }
    /**
     * Raw terrain height at a block column: baseline plus distance-scaled fine noise plus the
     * positive-only large noise, the same formula as method_12088 but without road or structure
     * changes.
     */
    public int sampleHeight(SimplePerlin perlin, int x, int z) {
        int baseSeaLevel = this.method_16398() + seaOffset;
        float multiplier = 1.0f + Math.abs(z) * distanceFactor;

        double noise = perlin.octaveNoise(x * 0.01, z * 0.01, 4, 0.5);
        double largeNoise = perlin.octaveNoise(x * 0.0002, z * 0.0002, 1, 0.5);
        // Same folding as in method_12088: negative values become half their magnitude, so -0.4
        // turns into 0.2.
        if (largeNoise < 0) largeNoise = Math.abs(largeNoise * 0.5);

        // Truncation to int happens after summing both noise terms, as in the column loop, so both
        // give the same value for the same column.
        return baseSeaLevel + (int)(noise * baseIntensity * multiplier + largeNoise * largeNoiseIntensity);
    }

    /**
     * Height used to place structure entities: inside a planned start's translated box it returns
     * sampleHeight at that start's centre; elsewhere it returns baseline plus the fine noise only.
     */
    public int sampleHeightWithAdaptation(SimplePerlin perlin, int x, int z) {
        RegionPos region = new RegionPos(new class_2338(x, 0, z));
        List<StructureMarker.StructureStart> startsInRegion = StructureMarker.structureStarts.get(region);

        int baseSeaLevel = this.method_16398() + seaOffset;
        float multiplier = 1.0f + Math.abs(z) * distanceFactor;
        double noise = perlin.octaveNoise(x * 0.01, z * 0.01, 4, 0.5);
        // This fallback leaves out the large-scale noise term and the road shaping.
        int height = baseSeaLevel + (int)(noise * baseIntensity * multiplier);

        // A region without planned starts falls through to the fine-noise height.
        if (startsInRegion != null) {
            for (StructureMarker.StructureStart start : startsInRegion) {
                class_2338 startPos = start.pos();
                class_2960 structureId = start.id();
                class_238 structBox = StructureCache.getStructure(structureId).box;

                // Precompute bounding box edges
                double minX = structBox.field_1323 + startPos.method_10263();
                double maxX = structBox.field_1320 + startPos.method_10263();
                double minZ = structBox.field_1321 + startPos.method_10260();
                double maxZ = structBox.field_1324 + startPos.method_10260();

                // Only consider columns intersecting this box
                if (x < minX || x > maxX || z < minZ || z > maxZ) continue;

                // Centre math matches the structure cache in method_12088, so the result equals
                // the base its blocks were placed on.
                int midX = (int)((structBox.field_1323 + structBox.field_1320) / 2.0) + startPos.method_10263();
                int midZ = (int)((structBox.field_1321 + structBox.field_1324) / 2.0) + startPos.method_10260();

                // No break follows, so when a column lies in several boxes the last matching start
                // in the list decides.
                height = sampleHeight(perlin, midX, midZ);
            }
        }

        return height;
    }


    /**
     * Per-chunk record of a planned start that reaches this chunk: its clipped intersection and
     * its world-space centre, which the flattening and placement passes read.
     */
    public record StructureStartCache(
            StructureMarker.StructureStart start,
            class_238 intersection,
            int midX,
            int midZ
    )
    {

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void method_12102(class_5281 chunkRegion, class_2791 chunk, class_5138 structureAccessor) {
        super.method_12102(chunkRegion, chunk, structureAccessor);
    }

    /**
     * The sea level given to the constructor, read by every height formula here and by CODEC.
     */
    public int method_16398() {
        return this.seaLevel;
    }

    /**
     * Fixed bottom of -64, the same value used as the floor of chunkBox in method_12107.
     */
    public int method_33730() {
        return -64;
    }

    /**
     * Answers height queries from the chunk's stored heightmap rather than from noise, so it is
     * accurate only once method_12088 has filled that heightmap.
     */
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        if (world instanceof class_2791 chunk) {
            class_2902 heightmapHelper = chunk.method_12032(heightmap);
            // Masking with 15 turns world coordinates into in-chunk offsets; x = -1 reads column
            // 15.
            return heightmapHelper.method_12603(x & 15, z & 15); // y of the block
        }
        // Non-chunk views get the world's bottom y as the height.
        return world.method_31607(); // fallback if no chunk
    }

    /**
     * Returns the block states of one column, read from the chunk from bottom y up to the
     * exclusive top y.
     */
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        if (world instanceof class_2791 chunk) {
            int bottomY = world.method_31607();
            int topY = world.method_31600(); // exclusive
            int height = topY - bottomY;

            // One entry per y level; a world from -64 to 320 gives 384 entries.
            class_2680[] columnBlocks = new class_2680[height];

            for (int y = 0; y < height; y++) {
                columnBlocks[y] = chunk.method_8320(new class_2338(x, bottomY + y, z));
            }

            return new class_4966(bottomY, columnBlocks);
        }

        // Non-chunk views get an empty column starting at the world's bottom.
        return new class_4966(world.method_31607(), new class_2680[0]);
    }

    /**
     * Adds one fixed text line to the debug text list, whatever the position.
     */
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("sup");
    }

    /**
     * Exposes CODEC so the generator is encoded with its biome source, sea level and world height.
     */
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    /**
     * Returns the same DynamicBiomeSource as getBiomeSource.
     */
    public class_1966 method_12098() {
        return this.getBiomeSource();
    }
}
