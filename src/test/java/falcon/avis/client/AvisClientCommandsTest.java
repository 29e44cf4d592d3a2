/*
 * Tests the /avisclient commands through ClientHarness, which is started once for the whole class.
 * The config file is read back as JSON so the tests check what was saved to disk, not only the
 * printed replies.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import falcon.avis.AvisUtil;
import falcon.avis.ClientConfigManager;
import falcon.avis.screens.CustomFaceScreen;
import falcon.avis.screens.SleepDialogue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The /avisclient commands against config/avis_config.json. */
class AvisClientCommandsTest {
	@BeforeAll
	static void start() throws Exception {
		ClientHarness.start();
	}

	private static JsonObject savedConfig() throws Exception {
		return JsonParser.parseString(Files.readString(ClientHarness.CONFIG)).getAsJsonObject();
	}

	@Test
	void jumpbobIsSavedReadBackFromTheFileAndResetToDefaults() throws Exception {
		// The value given to the command is saved under the "jumpBob" key.
		assertEquals(List.of("jumpbob strength set to 0.5"), ClientHarness.run("avisclient jumpbob 0.5"));
		JsonObject saved = savedConfig();
		assertEquals(0.5f, saved.get("jumpBob").getAsFloat());

		// The file is edited directly, so the 1.25 that the query reports can only have come from
		// reloadcfg reading the file.
		saved.addProperty("jumpBob", 1.25f);
		Files.writeString(ClientHarness.CONFIG, saved.toString());
		assertEquals(List.of("reloaded avis_config.json"), ClientHarness.run("avisclient reloadcfg"));
		assertEquals(List.of("jumpbob is currently set to 1.25"), ClientHarness.run("avisclient jumpbob"));

		// The speedometer is switched on first, so the reset must switch it off again. Its reply
		// is compared exactly, spacing included.
		ClientHarness.run("avisclient speedometer true");
		assertEquals(List.of("avis_config.json reset to defaults"), ClientHarness.run("avisclient resetcfg"));
		assertEquals(ClientConfigManager.defaultJumpBob, savedConfig().get("jumpBob").getAsFloat());
		assertFalse(savedConfig().get("speedometer").getAsBoolean());
		assertEquals(List.of("speedometer is currently  disabled"), ClientHarness.run("avisclient speedometer"));
	}

	@Test
	void flashlightFrameskipOutsideZeroToTenIsRefused() {
		// 11 is outside 0 to 10, so the reply does not start with "set", and the frameskip stays
		// at the 3 set just before.
		ClientHarness.run("avisclient flashlight 3");
		assertFalse(ClientHarness.run("avisclient flashlight 11").get(0).startsWith("set"));
		assertEquals(3, AvisUtil.flashlightFrameskip);
		assertEquals(List.of("flashlight frameskip: 3"), ClientHarness.run("avisclient flashlight"));
	}

	@Test
	void faceOpensTheCustomFaceScreenInAWorld() {
		class_310 client = class_310.method_1551();
		// The command needs a client player to open the screen, and the screen only appears after
		// a tick. finally closes the screen and removes the player again.
		client.field_1724 = new class_746(new class_638());
		try {
			ClientHarness.run("avisclient face");
			ClientHarness.tick(1);
			assertInstanceOf(CustomFaceScreen.class, client.field_1755);
		} finally {
			client.method_1507(null);
			client.field_1724 = null;
		}
	}

	@Test
	void dialogueIsChosenByNameAndAnUnknownNameFallsBackToUnderstand() {
		// A known name picks that dialogue, and an unknown one picks understand.
		ClientHarness.run("avisclient dialogue brother");
		assertSame(SleepDialogue.brother, SleepDialogue.chosenDialogue);
		ClientHarness.run("avisclient dialogue nonsense");
		assertSame(SleepDialogue.understand, SleepDialogue.chosenDialogue);
	}
}
