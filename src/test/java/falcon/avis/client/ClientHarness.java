package falcon.avis.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * The client side as the launcher starts it (--client), once per test JVM: the main then the client entrypoint, the client
 * commands fired into the launcher's client dispatcher, the packet receivers and tick events. config/avis_config.json is put
 * back as it was when the JVM ends, the server's config as soon as the server has started.
 */
final class ClientHarness {
	static final Path CONFIG = Path.of("config", "avis_config.json");
	// the launcher starts the server side too, which writes its own config
	private static final Path SERVER_CONFIG = Path.of("config", "avis_server_config.json");
	static Launcher launcher;

	private ClientHarness() {}

	static synchronized void start() throws Exception {
		if (launcher != null) return;
		byte[] oldConfig = Files.exists(CONFIG) ? Files.readAllBytes(CONFIG) : null;
		byte[] oldServerConfig = Files.exists(SERVER_CONFIG) ? Files.readAllBytes(SERVER_CONFIG) : null;
		Runtime.getRuntime().addShutdownHook(new Thread(() -> restore(CONFIG, oldConfig)));
		Files.createDirectories(CONFIG.getParent());
		Files.deleteIfExists(CONFIG);

		launcher = Launcher.start(true, Files.createTempDirectory("avis-client-world").toFile(), new Properties());
		// the server side has read its config by now
		restore(SERVER_CONFIG, oldServerConfig);
	}

	/** Runs a typed client command and returns what it sent back (feedback, errors, syntax errors). */
	static List<String> run(String command) {
		return launcher.execute(command);
	}

	/** The server sends the packet to this client. */
	static void receive(class_2960 channel, class_2540 buf) {
		ClientPlayNetworking.RECEIVERS.get(channel).receive(class_310.method_1551(), null, buf, new PacketSender() {});
	}

	static void tick(int times) {
		for (int i = 0; i < times; i++) launcher.tick();
	}

	private static void restore(Path file, byte[] old) {
		try {
			if (old != null) Files.write(file, old);
			else Files.deleteIfExists(file);
		} catch (IOException ignored) {
		}
	}
}
