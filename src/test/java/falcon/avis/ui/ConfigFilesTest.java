/*
 * Tests how the server and client config managers treat a missing file, an empty file and saved
 * presets. setUp snapshots the two files, the config folder's presence and the shared preset list,
 * then deletes both files so that each test starts with them missing. tearDown puts all of that
 * back and reloads each manager whose file had existed. This keeps the managers' static state from
 * changing what later tests see.
 */
package falcon.avis.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import falcon.avis.ClientConfigManager;
import falcon.avis.ServerConfigManager;
import falcon.avis.modes.ItemListPresets;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// config/avis_server_config.json and config/avis_config.json: created when missing; the client saves only the user's presets.
// The config folder is the host's (Fabric creates it); whatever the test found there is put back afterwards.
class ConfigFilesTest {
	private static final Path DIR = Path.of("config");
	private static final Path SERVER = DIR.resolve("avis_server_config.json");
	private static final Path CLIENT = DIR.resolve("avis_config.json");

	/**
	 * Lets tearDown remove the folder only when setUp was the one to create it.
	 */
	private boolean hadDir;
	/**
	 * Null means the file did not exist before the test.
	 */
	private byte[] oldServer, oldClient;
	private List<ItemListPresets.ItemListPreset> oldPresets;

	@BeforeEach
	void setUp() throws IOException {
		hadDir = Files.isDirectory(DIR);
		oldServer = Files.exists(SERVER) ? Files.readAllBytes(SERVER) : null;
		oldClient = Files.exists(CLIENT) ? Files.readAllBytes(CLIENT) : null;
		// A copy, because the tests clear and refill the shared list in place.
		oldPresets = new ArrayList<>(ItemListPresets.presets);
		Files.createDirectories(DIR);
		// The deletions give every test the "file missing" starting point.
		Files.deleteIfExists(SERVER);
		Files.deleteIfExists(CLIENT);
	}

	@AfterEach
	void tearDown() throws IOException {
		ItemListPresets.presets.clear();
		ItemListPresets.presets.addAll(oldPresets);
		restore(SERVER, oldServer);
		restore(CLIENT, oldClient);
		// Reloads so the managers hold what the restored file says; when there was no file,
		// whatever the test loaded stays in memory.
		if (oldServer != null) ServerConfigManager.loadConfig();
		if (oldClient != null) ClientConfigManager.loadConfig();
		// Deletes the folder only if it is empty, so any file something else put there is kept;
		// the listing stream is closed by the try.
		if (!hadDir) try (var files = Files.list(DIR)) { if (files.findAny().isEmpty()) Files.delete(DIR); }
	}

	private static void restore(Path file, byte[] old) throws IOException {
		if (old != null) Files.write(file, old);
		else Files.deleteIfExists(file);
	}

	private static JsonObject read(Path file) throws IOException {
		// Throws if the file's top level is not a JSON object.
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}

	@Test
	void serverConfigIsCreatedWithItsDefaultsWhenMissing() throws IOException {
		// With no file present, loading writes one and falls back to the defaults the assertions
		// below list: auto-fix on, webhook off, empty URL.
		ServerConfigManager.loadConfig();
		assertTrue(Files.exists(SERVER));
		assertTrue(ServerConfigManager.getAutoFixGenerators());
		assertFalse(ServerConfigManager.shouldUseWebhook());
		assertEquals("", ServerConfigManager.getWebhookUrl());
	}

	@Test
	void anEmptyConfigFileGivesTheDefaults() throws IOException {
		// Zero-byte files, unlike missing ones, are not recreated first; loading must still end
		// with the defaults rather than an error.
		Files.write(SERVER, new byte[0]);
		Files.write(CLIENT, new byte[0]);
		ServerConfigManager.loadConfig();
		ClientConfigManager.loadConfig();
		assertTrue(ServerConfigManager.getAutoFixGenerators());
		// "aqua" is the client default for the eye debug setting.
		assertEquals("aqua", ClientConfigManager.getEyeDebug());
	}

	@Test
	void clientConfigSavesOnlyTheUsersItemListPresets() throws IOException {
		ClientConfigManager.loadConfig();
		assertTrue(Files.exists(CLIENT));
		// as the client starts: the user's presets, then the built-in ones; saving leaves the built-in ones out
		ItemListPresets.presets.clear();
		ItemListPresets.presets.addAll(ItemListPresets.defaultPresets);
		// No explicit save follows, so the next line shows that addPreset writes the file itself.
		ItemListPresets.addPreset(new ItemListPresets.ItemListPreset("Sticks", List.of(new ItemListPresets.ItemWithRarity("minecraft:stick", 2f, 1, 3))));
		// One entry: the list holds the defaults plus one user preset, and only the user preset is
		// written.
		assertEquals(1, read(CLIENT).getAsJsonArray("itemListPresets").size());

		// Reloading from disk checks that the saved preset reads back whole.
		ClientConfigManager.loadConfig();
		List<ItemListPresets.ItemListPreset> presets = ClientConfigManager.getItemListPresets();
		assertEquals(1, presets.size());
		assertEquals("Sticks", presets.get(0).getName());
		ItemListPresets.ItemWithRarity stick = presets.get(0).list.get(0);
		// The toString form shows the rarity as a float (2.0) and min and max as ints.
		assertEquals("[minecraft:stick] rarity: 2.0 min: 1 max: 3", stick.toString());
	}
}
