package falcon.avis.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.mojang.serialization.DataResult;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class WorldgenCodecsTest {
    static final Gson GSON = new Gson();

    @Test
    void generatorEncodesAsThePresetDescribesItAndDecodesBack() throws Exception {
        Map<String, Object> preset = AvisWorldData.presetGenerator();
        AvisChunkGenerator generator = AvisChunkGenerator.CODEC.parse(preset).getOrThrow();
        assertEquals(63, generator.method_16398());
        assertEquals(384, generator.method_12104());

        Object encoded = AvisChunkGenerator.CODEC.encodeStart(generator).getOrThrow();
        assertEquals(GSON.toJsonTree(preset), GSON.toJsonTree(encoded));
        AvisChunkGenerator decoded = AvisChunkGenerator.CODEC.parse(encoded).getOrThrow();
        assertEquals(encoded, AvisChunkGenerator.CODEC.encodeStart(decoded).getOrThrow());
        assertEquals(generator.getBiomeSource().method_28443(), decoded.getBiomeSource().method_28443());
    }

    @Test
    void badGeneratorDataIsReportedNotDecoded() throws Exception {
        Map<String, Object> missing = AvisWorldData.presetGenerator();
        missing.remove("sea_level");
        assertError(AvisChunkGenerator.CODEC.parse(missing), "sea_level");

        Map<String, Object> notAnInt = AvisWorldData.presetGenerator();
        notAnInt.put("world_height", "tall");
        assertError(AvisChunkGenerator.CODEC.parse(notAnInt), "world_height");

        assertError(DynamicBiomeSource.CODEC.parse(Map.of("road_biome_source", Map.of("type", "minecraft:fixed", "biome", "avis:road"))), "city1_biome_source");

        Map<String, Object> badSource = AvisWorldData.presetGenerator();
        @SuppressWarnings("unchecked")
        Map<String, Object> sources = (Map<String, Object>) badSource.get("dynamic_biome_source");
        sources.put("nature1_biome_source", Map.of("type", "avis:nope"));
        assertError(AvisChunkGenerator.CODEC.parse(badSource), "avis:nope");
        sources.put("nature1_biome_source", Map.of("type", "minecraft:checkerboard", "biomes", List.of(), "scale", 2));
        assertError(AvisChunkGenerator.CODEC.parse(badSource), "No biomes");
    }

    static void assertError(DataResult<?> result, String mentions) {
        assertTrue(result.error().isPresent(), "decoded " + result);
        assertTrue(result.error().get().contains(mentions), result.error().get());
    }
}
