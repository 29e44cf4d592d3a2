/*
 * Parses the preset generator map from AvisWorldData with the generator codec and checks two of
 * its numbers, 63 and 384. It then encodes the result and expects the preset back, decodes that
 * output and expects it to encode the same way again, and compares method_28443 of both biome
 * sources.
 */
package falcon.avis.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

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
        // Gson trees compare JSON structure, so maps of different classes, or integral numbers
        // held in different boxed types, still compare equal.
        assertEquals(GSON.toJsonTree(preset), GSON.toJsonTree(encoded));
        AvisChunkGenerator decoded = AvisChunkGenerator.CODEC.parse(encoded).getOrThrow();
        assertEquals(encoded, AvisChunkGenerator.CODEC.encodeStart(decoded).getOrThrow());
        assertEquals(generator.getBiomeSource().method_28443(), decoded.getBiomeSource().method_28443());
    }
}
