/*
 * Keeps one client Config in memory and mirrors it to a JSON file. loadConfig writes a default
 * file if none exists, reads it back with Gson, and then rewrites it. Every setter changes one
 * field and calls saveConfig, so the file always receives the whole object. The default statics
 * feed Config's field initializers, so changing them affects only Config objects built afterwards.
 */
package falcon.avis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import falcon.avis.modes.ItemListPresets;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClientConfigManager {
    /**
     * A relative path, resolved against the process working directory. If the config folder is
     * absent, the FileWriter calls throw IOException, which is only printed.
     */
    private static final File CONFIG_FILE = new File("config/avis_config.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * loadConfig replaces this object wholesale; before loadConfig runs, the getters return these
     * initial defaults.
     */
    private static Config config = new Config();

    public static float defaultJumpBob = .7f;
    public static boolean defaultCreativeMovement = false;
    public static boolean defaultClassicFlashlight = true;
    public static double defaultAdsMultiplier = 0.285;
    public static boolean defaultSpeedometer = false;
    public static int defaultModelDebug = 0;
    public static int defaultFrameSkip = 1;
    public static String defaultEyeDebug = "aqua";
    public static boolean defaultFirstLaunch = true;
    public static boolean defaultShowPos = false;
    public static boolean defaultShowPing = false;
    public static boolean defaultShowFps = false;
    public static boolean defaultShowBlood = true;
    /**
     * Every new Config takes this same list object as its itemListPresets rather than a copy, so
     * changes made through either one show in both.
     */
    public static List<ItemListPresets.ItemListPreset> defaultItemListPresets = new ArrayList<>();

    // client config
    public static class Config {
        public boolean creativeMovement = defaultCreativeMovement;
        public boolean classicFlashlight = defaultClassicFlashlight;
        public float jumpBob = defaultJumpBob;
        public double adsMultiplier = defaultAdsMultiplier;
        public boolean speedometer = defaultSpeedometer;
        public String eyeDebug = defaultEyeDebug;
        public int modelDebug = defaultModelDebug;
        public int frameSkip = defaultFrameSkip;
        public boolean firstLaunch = defaultFirstLaunch;

        public boolean showFps = defaultShowFps;
        public boolean showPing = defaultShowPing;
        public boolean showPos = defaultShowPos;
        public boolean showBlood = defaultShowBlood;
        public List<ItemListPresets.ItemListPreset> itemListPresets = defaultItemListPresets;
    }

    /**
     * Gson builds Config through its no-argument constructor, so keys missing from the file keep
     * their defaults, and the trailing saveConfig writes those keys back out. An empty file makes
     * fromJson return null, which is replaced by a fresh Config. If reading throws IOException,
     * config keeps whatever it held before.
     */
    public static void loadConfig() {
        if (!CONFIG_FILE.exists()) {
            AvisUtil.LOGGER.info("avis config not found, creating one");
            try (var writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(new Config(), writer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try (var reader = new FileReader(CONFIG_FILE)) {
            config = GSON.fromJson(reader, Config.class);
            if (config == null) {
                config = new Config();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        saveConfig();
    }

    /**
     * Overwrites the whole file with the current config on each call. On failure the stack trace
     * is printed and the in-memory values stay as they were set.
     */
    public static void saveConfig() {
        try (var writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int getModelDebug() {
        return config.modelDebug;
    }

    public static void setModelDebug(int value) {
        config.modelDebug = value;
        saveConfig();
    }

    public static int getFrameSkip() {
        return config.frameSkip;
    }

    /**
     * No range check is made: any int is stored and saved as given.
     */
    public static void setFrameSkip(int value) {
        config.frameSkip = value;
        saveConfig();
    }

    public static String getEyeDebug() {
        return config.eyeDebug;
    }

    public static void setEyeDebug(String value) {
        config.eyeDebug = value;
        saveConfig();
    }

    public static boolean getFirstLaunch() {
        return config.firstLaunch;
    }

    public static void setFirstLaunch(boolean value) {
        config.firstLaunch = value;
        saveConfig();
    }

    public static boolean getShowPos() {
        return config.showPos;
    }

    public static void setShowPos(boolean value) {
        config.showPos = value;
        saveConfig();
    }

    public static boolean getShowPing() {
        return config.showPing;
    }

    public static void setShowPing(boolean value) {
        config.showPing = value;
        saveConfig();
    }
    public static boolean getShowFps() {
        return config.showFps;
    }

    public static void setShowFps(boolean value) {
        config.showFps = value;
        saveConfig();
    }

    public static boolean getSpeedometer() {
        return config.speedometer;
    }

    public static void setSpeedometer(boolean value) {
        config.speedometer = value;
        saveConfig();
    }

    public static boolean getCreativeMovement() {
        return config.creativeMovement;
    }

    public static void setCreativeMovement(boolean value) {
        config.creativeMovement = value;
        saveConfig();
    }

    public static double getAdsMultiplier() {
        return config.adsMultiplier;
    }

    public static void setAdsMultiplier(double value) {
        config.adsMultiplier = value;
        saveConfig();
    }

    public static boolean getClassicFlashlight() {
        return config.classicFlashlight;
    }

    public static void setClassicFlashlight(boolean value) {
        config.classicFlashlight = value;
        saveConfig();
    }

    public static float getJumpBob() {
        return config.jumpBob;
    }

    public static void setJumpBob(float value) {
        config.jumpBob = value;
        saveConfig();
    }

    public static boolean getShowBlood() {
        return config.showBlood;
    }

    public static void setShowBlood(boolean value) {
        config.showBlood = value;
        saveConfig();
    }

    public static List<ItemListPresets.ItemListPreset> getItemListPresets() {
        // Returns a copy, so callers can edit the list freely; edits reach the file only through
        // saveItemListPresets.
        return new ArrayList<>(config.itemListPresets);
    }

    /**
     * Stores value minus every entry that ItemListPresets.defaultPresets.contains reports, so only
     * non-default presets persist: given [A, D] where D is a default, the file gets [A]. value
     * must not be the stored list itself, because that list is cleared before the copy is taken.
     */
    public static void saveItemListPresets(List<ItemListPresets.ItemListPreset> value) {
        config.itemListPresets.clear();
        var copy = new ArrayList<>(value);
        copy.removeIf(itemListPreset -> ItemListPresets.defaultPresets.contains(itemListPreset));
        config.itemListPresets.addAll(copy);
        saveConfig();
    }
}
