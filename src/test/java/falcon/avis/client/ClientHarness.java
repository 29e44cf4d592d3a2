package falcon.avis.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import falcon.avis.AvisClient;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7157;

/**
 * The client side as the host starts it, once per test JVM: the client entrypoint, its commands fired into a client
 * dispatcher, its packet receivers and tick events. config/avis_config.json is put back as it was when the JVM ends.
 */
final class ClientHarness {
	static final Path CONFIG = Path.of("config", "avis_config.json");
	static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
	private static boolean started;

	private ClientHarness() {}

	static synchronized void start() throws IOException {
		if (started) return;
		started = true;
		boolean hadConfigDir = Files.isDirectory(CONFIG.getParent());
		byte[] oldConfig = Files.exists(CONFIG) ? Files.readAllBytes(CONFIG) : null;
		Runtime.getRuntime().addShutdownHook(new Thread(() -> restore(hadConfigDir, oldConfig)));
		Files.createDirectories(CONFIG.getParent());
		Files.deleteIfExists(CONFIG);

		new AvisClient().onInitializeClient();
		ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
	}

	/** Runs a typed client command and returns what it sent back (feedback, errors, syntax errors). */
	static List<String> run(String command) {
		List<String> out = new ArrayList<>();
		FabricClientCommandSource source = new FabricClientCommandSource() {
			@Override public void sendFeedback(class_2561 message) { out.add(message.getString()); }
			@Override public void sendError(class_2561 message) { out.add(message.getString()); }
		};
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			out.add(e.getMessage());
		}
		return out;
	}

	/** The server sends the packet to this client. */
	static void receive(class_2960 channel, class_2540 buf) {
		ClientPlayNetworking.RECEIVERS.get(channel).receive(class_310.method_1551(), null, buf, new PacketSender() {});
	}

	static void tick(int times) {
		for (int i = 0; i < times; i++) {
			ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(class_310.method_1551());
			ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
		}
	}

	private static void restore(boolean hadConfigDir, byte[] oldConfig) {
		try {
			if (oldConfig != null) Files.write(CONFIG, oldConfig);
			else Files.deleteIfExists(CONFIG);
			if (!hadConfigDir) {
				try (var entries = Files.list(CONFIG.getParent())) {
					if (entries.findAny().isEmpty()) Files.delete(CONFIG.getParent());
				}
			}
		} catch (IOException ignored) {
		}
	}
}
