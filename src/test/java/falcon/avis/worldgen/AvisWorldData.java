package falcon.avis.worldgen;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** The generator the shipped world preset avis:avis_default describes, decoded as the host would. */
final class AvisWorldData {
    private AvisWorldData() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> read(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(Objects.requireNonNull(AvisWorldData.class.getResourceAsStream(resource), resource), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }

    /** The overworld generator's fields, without its type key (the host dispatches on that to the registered codec). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> presetGenerator() throws Exception {
        Map<String, Object> preset = read("/data/avis/worldgen/world_preset/avis_default.json");
        Map<String, Object> dimensions = (Map<String, Object>) preset.get("dimensions");
        Map<String, Object> generator = new LinkedHashMap<>((Map<String, Object>) ((Map<String, Object>) dimensions.get("minecraft:overworld")).get("generator"));
        if (!"avis:world".equals(generator.remove("type"))) throw new IllegalStateException("preset does not use avis:world");
        return generator;
    }

    static AvisChunkGenerator generator() throws Exception {
        return AvisChunkGenerator.CODEC.parse(presetGenerator()).getOrThrow();
    }
}
