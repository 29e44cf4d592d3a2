/*
 * Runs one game server per JVM for the server tests, with its webhook pointed at a local HTTP
 * listener. The first call to launcher() does the setup: it starts the listener, saves the config
 * file as it was, writes a config that names the listener, installs a packet sink and starts the
 * launcher. Tests then call tick() to advance the server and receive() to deliver client packets.
 * They check results in the two static queues: webhookPosts holds the bodies the listener got, and
 * packets holds what the sink captured. The config file is put back only when the JVM exits.
 */
package falcon.avis.server;

import com.sun.net.httpserver.HttpServer;

import falcon.avis.AvisServerUtil;
import falcon.avis.ServerConfigManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/** One server per test JVM (the mod registers into global events once), started through the launcher with the webhook pointed at a local listener. */
final class ServerHarness {
	record Sent(class_3222 player, class_2960 channel, class_2540 buf) {}

	/**
	 * Filled on the listener's thread, so a test can wait with poll and a timeout for a post that
	 * arrives later; nothing here ever clears it, so posts pile up across tests.
	 */
	static final BlockingQueue<String> webhookPosts = new LinkedBlockingQueue<>();
	/**
	 * Every packet the sink captured, in send order; sent() reads through it without removing
	 * anything.
	 */
	static final BlockingQueue<Sent> packets = new LinkedBlockingQueue<>();
	static final Path CONFIG = Path.of("config", "avis_server_config.json");
	static String webhookUrl;
	private static Launcher launcher;

	private ServerHarness() {}

	/**
	 * Synchronized, with the null check below, so the listener, the shutdown hook, the config
	 * write and the launch each happen once however many tests call this.
	 */
	static synchronized Launcher launcher() throws Exception {
		if (launcher == null) {
			// Port 0 lets the system pick a free port, which is read back below; the backlog of 0
			// means the system default.
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			http.createContext("/", exchange -> {
				webhookPosts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				// 204 with length -1 sends no body, and close() ends the exchange so the sender is
				// not left waiting.
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
			});
			http.start();
			// Uses the port actually bound; the context "/" matches any path, so the fixed path
			// after the port only has to look like a webhook URL.
			webhookUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/webhooks/4242/token";

			// Both taken before writeConfig overwrites the file, so restore() can tell apart three
			// cases: a file to put back, a folder this harness created, and a folder that already
			// existed.
			boolean hadConfigDir = Files.isDirectory(CONFIG.getParent());
			byte[] oldConfig = Files.exists(CONFIG) ? Files.readAllBytes(CONFIG) : null;
			// Runs at JVM exit, not after each test, because the one server outlives every test.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> restore(hadConfigDir, oldConfig)));
			writeConfig(webhookUrl, true);

			// Installed before the server starts, so no packet sent during startup escapes the
			// queue.
			ServerPlayNetworking.sink = (player, channel, buf) -> packets.add(new Sent(player, channel, buf));
			// as /avis reloadcfg does, in case another test loaded the mod with another config first
			ServerConfigManager.loadConfig();
			AvisServerUtil.setWebhookUrl(ServerConfigManager.getWebhookUrl());
			// The world goes in a fresh temporary directory, so no saved state from an earlier run
			// is read.
			launcher = Launcher.start(false, Files.createTempDirectory("avis-world").toFile(), new Properties());
		}
		return launcher;
	}

	static void writeConfig(String url, boolean useWebhook) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		// Overwrites the whole file with the three keys; tests can call it again to change the URL
		// or switch the webhook off, then reload as shown above.
		Files.writeString(CONFIG, "{\"autoFixGenerators\": true, \"webhookUrl\": \"" + url + "\", \"useWebhook\": " + useWebhook + "}");
	}

	/** The packets sent so far to the player on the channel, oldest first. */
	static java.util.List<class_2540> sent(class_3222 player, class_2960 channel) {
		// Matches the player by identity and the channel by equals, and returns an unmodifiable
		// list; packets that arrive while it is streaming may or may not be included.
		return packets.stream().filter(sent -> sent.player() == player && sent.channel().equals(channel)).map(Sent::buf).toList();
	}

	/** The player's client sends the packet to the server. */
	static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
		// Needs launcher() to have run first, since it reads launcher.server; the receiver is
		// looked up per call, so one registered after startup is still found.
		ServerPlayNetworking.getGlobalReceiver(channel).receive(launcher.server, player, player.field_13987, buf, new PacketSender() {});
	}

	static void tick(int times) {
		// A count of zero or less runs no ticks.
		for (int i = 0; i < times; i++) launcher.tick();
	}

	private static void restore(boolean hadConfigDir, byte[] oldConfig) {
		try {
			// If a file existed, its old bytes are written back.
			if (oldConfig != null) {
				Files.write(CONFIG, oldConfig);
			} else if (!hadConfigDir) {
				// If no config folder existed, the whole folder is removed; reverse order deletes
				// children before their parents.
				try (Stream<Path> files = Files.walk(CONFIG.getParent())) {
					files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
				}
			} else {
				// If the folder existed but the file did not, only the file goes.
				Files.deleteIfExists(CONFIG);
			}
		} catch (IOException e) {
			// Only printed, because an exception thrown in a shutdown hook has no caller to reach.
			e.printStackTrace();
		}
	}
}
