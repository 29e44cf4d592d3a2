/*
 * Tests webhook logging. Server start, joins, leaves and chat are posted to the URL the harness
 * configures, and ServerHarness.webhookPosts collects the request bodies in arrival order. Posts
 * may arrive late or be left over from earlier tests, so awaitPost skips bodies until one contains
 * the wanted text.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.ServerConfigManager;
import falcon.avis.mixin.ChatMessageS2CMixin;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_7608;
import org.junit.jupiter.api.Test;

class AvisWebhookTest {
	@Test
	void serverStartIsPostedToTheConfiguredWebhook() throws Exception {
		ServerHarness.launcher();
		// The start post uses the username "server".
		assertTrue(awaitPost("Server started").contains("\"username\":\"server\""));
	}

	@Test
	void joinAndLeaveArePostedUnderThePlayersName() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		var player = launcher.join("Webby");
		assertTrue(awaitPost("Webby joined").contains("\"username\":\"Webby\""));
		launcher.leave(player);
		assertTrue(awaitPost("Webby left").contains("\"username\":\"Webby\""));
	}

	@Test
	void aChatMessageBuiltForEachRecipientIsPostedOnce() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		var player = launcher.join("Chatty");
		try {
			awaitPost("Chatty joined");
			// The mixin class is created directly and its discordMessage handler is called with
			// the arguments the server would pass.
			ChatMessageS2CMixin packet = new ChatMessageS2CMixin();
			// the server builds the packet for each of three players, from the same message
			for (int i = 0; i < 3; i++) {
				packet.discordMessage(player.method_5667(), 0, null, new class_7608.class_7824("hello all"), null, null, null, null);
			}
			// Three calls with the same message must give a single post. The next post read after
			// it must be "bye", which shows no second "hello all" was queued in between.
			assertTrue(awaitPost("hello all").contains("<Chatty> hello all"));
			packet.discordMessage(player.method_5667(), 0, null, new class_7608.class_7824("bye"), null, null, null, null);
			assertTrue(awaitPost("").contains("<Chatty> bye"));
		} finally {
			launcher.leave(player);
		}
	}

	/**
	 * Waits up to 10 seconds for each post and fails, naming the text, if none arrives. Bodies
	 * without the text are thrown away. An empty text matches whatever post comes next.
	 */
	private static String awaitPost(String text) throws InterruptedException {
		String post;
		do {
			post = ServerHarness.webhookPosts.poll(10, TimeUnit.SECONDS);
			assertNotNull(post, "no webhook post with " + text);
		} while (!post.contains(text));
		return post;
	}

	@Test
	void useWebhookLogSwitchesAndSavesTheSetting() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		// Turning logging off must also write the setting into the config file at
		// ServerHarness.CONFIG.
		assertEquals("webhook logging disabled", launcher.execute("/avis useWebhookLog false").get(0));
		assertFalse(ServerConfigManager.shouldUseWebhook());
		assertTrue(Files.readString(ServerHarness.CONFIG).contains("\"useWebhook\": false"));

		// The enable reply names the channel id from the configured webhook.
		assertEquals("webhook logging enabled, outputting to channel id 4242", launcher.execute("/avis useWebhookLog true").get(0));
		assertTrue(ServerConfigManager.shouldUseWebhook());
		// A value other than true or false is rejected by the bool argument parser.
		assertTrue(launcher.execute("/avis useWebhookLog maybe").get(0).startsWith("Invalid bool, expected true or false but found 'maybe'"));
	}

	@Test
	void reloadcfgReadsTheConfigFileAgain() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		// The config is rewritten with an empty webhook URL. After reloadcfg, enabling reports
		// that the webhook is not set, which shows the file was read again.
		ServerHarness.writeConfig("", true);
		try {
			assertEquals("server cfg reloaded", launcher.execute("/avis reloadcfg").get(0));
			assertTrue(launcher.execute("/avis useWebhookLog true").get(0).startsWith("webhook is enabled but not set"));
		} finally {
			// The harness URL is written back and reloaded, so later webhook tests still post.
			ServerHarness.writeConfig(ServerHarness.webhookUrl, true);
			launcher.execute("/avis reloadcfg");
		}
	}
}
