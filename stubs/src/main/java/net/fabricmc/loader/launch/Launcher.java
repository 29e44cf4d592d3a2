// The stand-in's launcher, doing the host's part (Fabric Loader + dedicated server + console): reads fabric.mod.json, calls the entrypoints, runs the server and typed commands.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.mojang.authlib.GameProfile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_156;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public class Launcher {
	public final MinecraftServer server;
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public final CommandDispatcher<FabricClientCommandSource> clientDispatcher = new CommandDispatcher<>();
	private final boolean client;
	private List<String> output = new ArrayList<>();
	private static JsonObject mod;
	private static boolean clientLoaded;

	public static void main(String[] args) throws Exception {
		// server.properties in the working folder, as the host's dedicated server reads it: level-name (the world's folder) and level-type
		Properties properties = new Properties();
		if (new File("server.properties").isFile()) try (Reader reader = Files.newBufferedReader(Path.of("server.properties"))) { properties.load(reader); }
		Launcher launcher = start(Arrays.asList(args).contains("--client"), new File(properties.getProperty("level-name", "world")), properties);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		Thread console = new Thread(() -> {
			try {
				String line;
				while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
					String command = line;
					launcher.server.execute(() -> launcher.execute(command));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}, "console");
		console.setDaemon(true);
		console.start();
		while (console.isAlive()) {
			long next = System.nanoTime() + 50_000_000L;
			launcher.tick();
			Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
		}
		launcher.tick(); // runs the lines typed before the end of input
		launcher.stop();
		class_156.method_27958().shutdown();
		class_156.method_27958().awaitTermination(5, TimeUnit.SECONDS);
		System.exit(0);
	}

	/** Loads the mod as Fabric Loader would (once per process) and starts a dedicated server with server.properties' settings (with client, the client side too). */
	public static synchronized Launcher start(boolean client, File worldDir, Properties properties) throws Exception {
		new File("config").mkdirs();
		if (mod == null) {
			try (InputStream stream = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
				if (stream == null) throw new IllegalStateException("fabric.mod.json not found on the classpath");
				mod = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
			}
			FabricLoader.getInstance().addMod(mod.get("id").getAsString());
			for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
		}
		if (client && !clientLoaded) {
			clientLoaded = true;
			for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
		}
		return new Launcher(client, worldDir, properties);
	}

	private static List<Object> entrypoints(JsonObject mod, String name) throws Exception {
		List<Object> result = new ArrayList<>();
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		if (entrypoints == null || !entrypoints.has(name)) return result;
		for (JsonElement element : entrypoints.getAsJsonArray(name)) {
			String className = element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString();
			result.add(Class.forName(className).getDeclaredConstructor().newInstance());
		}
		return result;
	}

	private Launcher(boolean client, File worldDir, Properties properties) {
		this.client = client;
		this.server = new MinecraftServer(properties.getProperty("level-name", "world"), properties.getProperty("level-type"), worldDir, 0L, true, this::print);
		class_2170.registerVanilla(dispatcher);
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.field_25420);
		if (client) ClientCommandRegistrationCallback.EVENT.invoker().register(clientDispatcher, new class_7157());
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
		for (class_3218 world : server.method_3738()) ServerWorldEvents.LOAD.invoker().onWorldLoad(server, world);
		server.method_30002().method_14178().generate(server.method_30002().method_43126(), class_3215.SPAWN_RADIUS);
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
	}

	private void print(class_2561 message) {
		System.out.println(message.getString());
		output.add(message.getString());
	}

	/** A player connecting: put in the overworld and the player list, then JOIN fires. */
	public class_3222 join(String name) {
		class_3222 player = new class_3222(server, server.method_30002(), new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
		server.method_30002().method_8649(player);
		server.method_3760().method_14571().add(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, server);
		return player;
	}

	/** The player disconnecting: DISCONNECT fires, then it leaves the player list and the world. */
	public void leave(class_3222 player) {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
		server.method_3760().method_14571().remove(player);
		player.method_31472();
	}

	/** Runs a line typed by the player (with the permission level of an operator when it is one). */
	public List<String> execute(String line, class_3222 player) {
		int level = server.method_3760().method_14569(player.method_7334()) ? 4 : 0;
		return run(line, new class_2168(server, player.method_51469(), player, level, this::print));
	}

	/** Runs one typed line (client commands go to the client dispatcher) and returns what it printed: feedback, broadcasts and errors. */
	public List<String> execute(String line) {
		return run(line, new class_2168(server, server.method_30002(), null, 4, this::print));
	}

	private List<String> run(String line, class_2168 source) {
		output = new ArrayList<>();
		String command = line.trim().startsWith("/") ? line.trim().substring(1) : line.trim();
		if (command.isEmpty()) return output;
		try {
			if (client && clientDispatcher.getRoot().getChild(command.split(" ", 2)[0]) != null) {
				clientDispatcher.execute(command, new FabricClientCommandSource() {
					@Override public void sendFeedback(class_2561 message) { print(message); }
					@Override public void sendError(class_2561 message) { print(message); }
				});
			} else {
				dispatcher.execute(command, source);
			}
		} catch (CommandSyntaxException e) {
			print(class_2561.method_43470(e.getMessage()));
		} catch (RuntimeException e) {
			print(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
		}
		return output;
	}

	/** One server tick (and with client, one client tick). */
	public void tick() {
		ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
		server.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
		if (client) {
			ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(class_310.method_1551());
			ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
		}
	}

	public void stop() {
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
		for (class_3218 world : server.method_3738()) {
			world.method_17983().method_125();
			ServerWorldEvents.UNLOAD.invoker().onWorldUnload(server, world);
		}
	}
}
