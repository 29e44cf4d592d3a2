/*
 * Loads structure templates stored as NBT in the mod's own files into a compact in-memory form and
 * caches them by id in a concurrent map. preloadBigStructures parses everything under
 * data/avis/structures/big up front, while getStructure serves hits from the map and parses any
 * other file on a miss. parseStructure turns each root compound into an array of block states, a
 * block list that refers to those states by index, an entity list and a bounding box.
 */
package falcon.avis.worldgen;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_156;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3499;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StructureCache {
    public static final Map<class_2960, CachedStructure> STRUCTURES_CACHE = new ConcurrentHashMap<>();
    public static final Logger LOGGER = LoggerFactory.getLogger("avis");

    public static void preloadBigStructures() {
        long startTime = System.currentTimeMillis();
        AtomicInteger times = new AtomicInteger();
        AtomicLong totalSize = new AtomicLong();
        try {
            Path modPath = FabricLoader.getInstance().getModContainer("avis")
                .orElseThrow(()->new IllegalStateException("avis mod not found (how??)"))
                .findPath("data/avis/structures/big")
                .orElseThrow(()->new IllegalStateException("avis structures are missing, redownload mod jar"));
            try (Stream<Path> stream = Files.walk(modPath)) {
                stream.filter(path -> path.toString().endsWith(".nbt"))
                    .forEach(path -> {
                        try {
                            // Ids keep the big/ prefix and use '/' on every platform:
                            // big/towers/a.nbt becomes avis:big/towers/a, matching the path
                            // loadStructure resolves.
                            String relative = "big/" + modPath.relativize(path).toString().replace(File.separatorChar, '/');
                            String idPath = relative.substring(0, relative.length() - ".nbt".length());
                            class_2960 structureId = new class_2960("avis", idPath);

                            long fileSize = Files.size(path);
                            totalSize.addAndGet(fileSize);
                            // Above 500 KiB the size is shown in MB with one decimal, otherwise in
                            // whole KB rounded down: 614400 bytes gives 0.6 MB, 3000 bytes gives 2
                            // KB.
                            String formattedSize = (fileSize > 500*1024)
                                ? String.format("%.1f MB", fileSize / (1024.0 * 1024))
                                : String.format("%d KB", fileSize / 1024);

                            try (InputStream stream1 = Files.newInputStream(path)) {
                                class_2487 root = class_2507.method_10629(stream1);
                                CachedStructure parsed = parseStructure(root, structureId);
                                STRUCTURES_CACHE.put(structureId, parsed);
                                LOGGER.debug("loaded structure {} ({} compressed)", structureId, formattedSize);
                                // Counted only after a successful parse, so the summary reports
                                // loaded files rather than files found.
                                times.getAndIncrement();
                            }
                        } catch (Exception fileError) {
                            LOGGER.error("failed to load structure file {}", path, fileError);
                        }
                    });
            }
        } catch (Exception e) {
            LOGGER.error("avis structure loading error", e);
        }
        long total = totalSize.get();
        String formattedTotal = (total > 500*1024)
            ? String.format("%.1f MB", total / (1024.0 * 1024))
            : String.format("%d KB", total / 1024);

        // Under one second the time is shown in ms, otherwise in seconds: 2500 ms prints 2.5 s.
        double elapsedTime = System.currentTimeMillis() - startTime;
        LOGGER.info("preloaded {} structures in {}, total compresed size {}",
            times.get(),
            (elapsedTime < 1000.0)
                ? String.format("%.1f ms", elapsedTime)
                : String.format("%.1f s", elapsedTime / 1000.0),
            formattedTotal
        );
    }

    /**
     * pos holds x, y and z relative to the structure; stateIndex points into the owning
     * CachedStructure's palette; nbt is null when the block entry had no compound nbt tag.
     */
    public record CompactBlockInfo(int[] pos, int stateIndex, @Nullable class_2487 nbt) {
        @Override
        public String toString() {
            return String.format(Locale.ROOT, "CompactBlockInfo [pos: %s | stateIndex: %d | nbt: %s]", Arrays.toString(pos), stateIndex, nbt);
        }

        public class_2338 getBlockPos() {
            return new class_2338(pos[0], pos[1], pos[2]);
        }

        /**
         * Must be passed the CachedStructure this entry came from; any other palette gives the
         * wrong state or an out-of-bounds exception.
         */
        public class_2680 getBlockState(CachedStructure parent) {
            return parent.palette[stateIndex];
        }

        @Override
        @Nullable
        public class_2487 nbt() {
            return nbt;
        }
    }

    /**
     * Fields are public and mutable; age is reset to 0 on each cache hit in getStructure.
     */
    public static class CachedStructure {
        public List<CompactBlockInfo> blocks;
        public List<class_3499.class_3502> entities;
        public class_238 box;
        public int age;
        public class_2680[] palette;

        public CachedStructure(List<CompactBlockInfo> blocks, List<class_3499.class_3502> entities, class_238 box, class_2680[] palette, int age) {
            this.blocks = blocks;
            this.entities = entities;
            this.box = box;
            this.palette = palette;
            this.age = age;
        }
    }

    /**
     * A miss goes to loadStructure, which caches only successful parses, so a failed id is retried
     * on every call and returns a new empty structure each time.
     */
    public static CachedStructure getStructure(class_2960 id) {
        if (STRUCTURES_CACHE.containsKey(id)) {
            STRUCTURES_CACHE.get(id).age = 0;
            return STRUCTURES_CACHE.get(id);
        } else return loadStructure(id);
    }

    public static CompletableFuture<CachedStructure> getStructureAsync(class_2960 id) {
        // Runs the same lookup on the executor from class_156.method_18349, so the cache map is
        // read and written from that thread.
        return CompletableFuture.supplyAsync(() -> getStructure(id), class_156.method_18349());
    }

    private static CachedStructure loadStructure(class_2960 id) {
        try {
            Path modPath = FabricLoader.getInstance().getModContainer("avis")
                .orElseThrow(()->new IllegalStateException("avis mod not found (how??)"))
                .findPath("data/avis/structures")
                .orElseThrow(()->new IllegalStateException("avis structures are missing, redownload mod jar"));
            // Only the id's path is used, so the namespace is ignored: any id whose path is big/x
            // reaches the same file.
            Path structurePath = modPath.resolve(id.method_12832()+".nbt");
            if (!Files.exists(structurePath)) {
                LOGGER.error("structure file not found for {}", id);
                // Returns an empty structure with a zero-size box and no palette, without caching
                // it.
                return new CachedStructure(List.of(), List.of(), new class_238(0, 0, 0, 0, 0, 0), new class_2680[]{}, 0);
            }
            try (InputStream stream = Files.newInputStream(structurePath)) {
                class_2487 root = class_2507.method_10629(stream);
                CachedStructure parsed = parseStructure(root,id);
                STRUCTURES_CACHE.put(id,parsed);
                return parsed;
            }
        } catch (Exception e) {
            LOGGER.error("failed to load structure {}", id, e);
            return new CachedStructure(List.of(), List.of(), new class_238(0, 0, 0, 0, 0, 0), new class_2680[]{}, 0);
        }
    }

    private static CachedStructure parseStructure(class_2487 nbt, class_2960 id) {
        // NBT type ids: 3 = int, 6 = double, 9 = list, 10 = compound
        class_2499 paletteList = nbt.method_10554("palette", 10);
        // Palette order is kept, so slot i matches the state index that blocks store.
        class_2680[] stateCache = new class_2680[paletteList.size()];
        for (int i = 0; i < paletteList.size(); i++) {
            // Each palette compound is decoded into a block state against the block registry's
            // lookup.
            stateCache[i] = class_2512.method_10681(class_7923.field_41175.method_46771(), paletteList.method_10602(i));
        }

        class_2499 blocksList = nbt.method_10554("blocks", 10);
        int size = blocksList.size();
        List<CompactBlockInfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            class_2487 block = blocksList.method_10602(i);
            class_2499 posList = block.method_10554("pos", 3);
            int[] pos = new int[]{
                posList.method_10600(0),
                posList.method_10600(1),
                posList.method_10600(2)
            };
            int stateIndex = block.method_10550("state");
            // Only a compound-typed nbt tag is kept; anything else leaves nbt null.
            class_2487 blockNbt = block.method_10573("nbt", 10)
                ? block.method_10562("nbt")
                : null;
            result.add(new CompactBlockInfo(pos, stateIndex, blockNbt));
        }

        List<class_3499.class_3502> entities = new ArrayList<>();
        // The entity list is optional; without it the structure gets an empty list.
        if (nbt.method_10573("entities", 9)) {
            class_2499 entityList = nbt.method_10554("entities", 10);
            for (int i = 0; i < entityList.size(); i++) {
                class_2487 entityTag = entityList.method_10602(i);
                class_2499 posList = entityTag.method_10554("pos", 6);
                class_243 pos = new class_243(posList.method_10611(0), posList.method_10611(1), posList.method_10611(2));
                // The int cast truncates toward zero, so an entity at x = -0.5 gets block x 0, not
                // -1.
                class_2338 blockPos = new class_2338((int)pos.field_1352, (int)pos.field_1351, (int)pos.field_1350);
                class_2487 nbtData = entityTag.method_10562("nbt");
                entities.add(new class_3499.class_3502(pos, blockPos, nbtData));
            }
        }

        class_238 box;
        // A size list gives a box from the origin to that size; otherwise the bounds come from the
        // blocks.
        if (nbt.method_10573("size", 9)) {
            class_2499 sizeList = nbt.method_10554("size", 3);
            box = new class_238(0, 0, 0, sizeList.method_10600(0), sizeList.method_10600(1), sizeList.method_10600(2));
        } else {
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int minZ = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            int maxZ = Integer.MIN_VALUE;
            for (CompactBlockInfo info : result) {
                int[] pos = info.pos();
                minX = Math.min(minX, pos[0]);
                minY = Math.min(minY, pos[1]);
                minZ = Math.min(minZ, pos[2]);
                maxX = Math.max(maxX, pos[0]);
                maxY = Math.max(maxY, pos[1]);
                maxZ = Math.max(maxZ, pos[2]);
            }
            // The max is made exclusive: blocks at x 0 through 4 give a box from 0 to 5. With no
            // blocks the extremes stay unchanged, giving a box from Integer.MAX_VALUE to
            // Integer.MIN_VALUE + 1.
            box = new class_238(minX, minY, minZ, maxX + 1, maxY + 1, maxZ + 1);
        }

        return new CachedStructure(result, entities, box, stateCache, 0);
    }
}
