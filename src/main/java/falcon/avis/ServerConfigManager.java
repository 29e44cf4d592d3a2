/*
 * Keeps one static settings object mirrored to a pretty-printed JSON file. loadConfig writes a
 * default file when none exists and then reads it; until it runs, getters return the defaults from
 * the field initialiser. Each setter changes the in-memory object and immediately rewrites the
 * whole file, while getters only read memory.
 */
package falcon.avis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class ServerConfigManager {
    private static final File CONFIG_FILE = new File("config/avis_server_config.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts as defaults so getters work before loadConfig has been called.
     */
    private static Config config = new Config();

    public static boolean defaultAutoFixGenerators = true;
    public static boolean defaultUseWebhook = false; // Default is false
    public static String defaultWebhookUrl = ""; // Default is empty string
    public static List<String> modes = List.of(
            "normal",
            "deathmatch",
            "gungame",
            "hungergames"
    );

    public static class Config {
        /**
         * These copy the static defaults when a Config is constructed, so changing a default
         * affects only objects created afterwards.
         */
        public boolean autoFixGenerators = defaultAutoFixGenerators;
        public String webhookUrl = defaultWebhookUrl;
        public boolean useWebhook = defaultUseWebhook;
    }

    public static void loadConfig() {
        if (!CONFIG_FILE.exists()) {
            Avis.LOGGER.info("avis server config not found, creating one");
            // If this write fails, for example because the config directory is missing, the trace
            // is printed and the read below fails too, leaving config unchanged.
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(new Config(), writer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            config = GSON.fromJson(reader, Config.class);
            // Gson yields null for an empty file; keys absent from the JSON keep the field
            // initialisers' defaults.
            if (config == null) {
                config = new Config();
            }
            Avis.LOGGER.info("server config loaded");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveConfig() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean getAutoFixGenerators() {
        return config.autoFixGenerators;
    }

    public static void setAutoFixGenerators(boolean value) {
        config.autoFixGenerators = value;
        saveConfig();
    }

    public static String getWebhookUrl() {
        return config.webhookUrl;
    }

    public static void setWebhookUrl(String value) {
        config.webhookUrl = value;
        saveConfig();
    }

    public static boolean shouldUseWebhook() {
        return config.useWebhook;
    }

    public static void setUseWebhook(boolean value) {
        config.useWebhook = value;
        saveConfig();
    }
}
