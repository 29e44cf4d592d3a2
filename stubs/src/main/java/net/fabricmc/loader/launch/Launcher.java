// The stand-in's launcher, doing the host's part (Fabric Loader + dedicated server + console, with --client the client joined to it): reads fabric.mod.json, calls the entrypoints, runs the server, the client and typed lines.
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
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Properties;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_3908;
import net.minecraft.class_3929;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public class Launcher {
	public final MinecraftServer server;
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public final CommandDispatcher<FabricClientCommandSource> clientDispatcher = new CommandDispatcher<>();
	private final boolean client;
	private List<String> output = new ArrayList<>();
	/** The connected client's player on the server; what the server sends it reaches the client at the client's next tick. */
	private Connected local;
	private final Queue<Runnable> toClient = new ConcurrentLinkedQueue<>();
	private static final PacketSender SENDER = new PacketSender() {};
	// the host's key names: a letter or digit is its own upper-case code, these are named
	private static final Map<String, Integer> KEYS = Map.of("space", 32, "tab", 258, "left.shift", 340, "left.control", 341, "left.alt", 342, "escape", 256, "left", 0, "right", 1);
	// how far the host's player reaches to use a block or entity
	private static final double REACH = 4.5;
	/** The stacks of the connected player's inventory as last sent to its client. */
	private class_1799[] synced;
	// the mouse button held down (-1 for none), and the context the last frame drew into
	private int heldButton = -1;
	private class_332 lastFrame;
	private static JsonObject mod;
	private static boolean clientLoaded;

	public static void main(String[] args) throws Exception {
		// server.properties in the working folder, as the host's dedicated server reads it: level-name (the world's folder) and level-type
		Properties properties = new Properties();
		if (new File("server.properties").isFile()) try (Reader reader = Files.newBufferedReader(Path.of("server.properties"))) { properties.load(reader); }
		List<String> options = Arrays.asList(args);
		Launcher launcher = start(options.contains("--client"), new File(properties.getProperty("level-name", "world")), properties);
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
		try {
			if (launcher.client) launcher.connect(options.contains("--name") ? options.get(options.indexOf("--name") + 1) : "Player");
			while (console.isAlive()) {
				long next = System.nanoTime() + 50_000_000L;
				launcher.tick();
				Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
			}
			for (int i = 0; i < 2; i++) launcher.tick(); // the lines typed before the end of input, and the packets they set off both ways
			launcher.stop();
		} catch (RuntimeException e) {
			e.printStackTrace(); // the host crashes: it reports the error and ends
			System.exit(1);
		}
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
		this.server = new MinecraftServer(properties.getProperty("level-name", "world"), properties.getProperty("level-type"), worldDir, seed(properties.getProperty("level-seed", "")), true, this::print);
		class_2170.registerVanilla(dispatcher);
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.field_25420);
		if (client) ClientCommandRegistrationCallback.EVENT.invoker().register(clientDispatcher, new class_7157());
		ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
		for (class_3218 world : server.method_3738()) ServerWorldEvents.LOAD.invoker().onWorldLoad(server, world);
		server.method_30002().method_14178().generate(server.method_30002().method_43126(), class_3215.SPAWN_RADIUS);
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
	}

	// level-seed as the host's dedicated server reads it: a number, else the text's hash (the stand-in takes 0 for none)
	private static long seed(String text) {
		if (text.isEmpty()) return 0L;
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			return text.hashCode();
		}
	}

	private void print(class_2561 message) {
		System.out.println(message.getString());
		output.add(message.getString());
	}

	/**
	 * The host's client joins its server: its player (an operator), then the client world (showing the server world), the client
	 * player (same profile, game mode and position) and network handler (the online players) on class_310, and client JOIN.
	 */
	public void connect(String name) {
		Connected player = new Connected(name);
		server.method_3760().addOperator(player.method_7334());
		ServerPlayNetworking.sink = (to, channel, buf) -> {
			class_2540 copy = new class_2540(buf.copy());
			ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
			if (to == local && receiver != null) toClient.add(() -> deliver(channel, () -> receiver.receive(class_310.method_1551(), class_310.method_1551().method_1562(), copy, SENDER)));
		};
		class_310 mc = class_310.method_1551();
		class_634 handler = new class_634(player.method_7334());
		for (class_3222 online : server.method_3760().method_14571()) handler.addPlayer(online.method_7334());
		mc.field_1687 = new class_638(player.method_51469(), player);
		mc.field_1724 = new class_746(mc.field_1687, player.method_7334());
		mc.field_1724.field_3944 = handler;
		mc.field_1724.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
		mc.field_1761 = new class_636();
		mc.field_1761.setGameMode(mc.field_1724, player.gameMode());
		// the click packet: the stand-in's client shares the server's menu, so a slot click is made on it as the server player
		mc.field_1761.slotClicks = (syncId, slotId, button, actionType) -> {
			if (player.field_7512 != null && player.field_7512.field_7763 == syncId) player.field_7512.method_7593(slotId, button, actionType, player);
		};
		mc.field_1705.shown = this::print;
		local = player;
		synced = new class_1799[player.method_31548().method_5439()];
		enter(player);
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, SENDER, mc);
	}

	/** A player connecting (with no client of its own): put in the overworld and the player list, then JOIN fires. */
	public class_3222 join(String name) {
		class_3222 player = new Connected(name);
		enter(player);
		return player;
	}

	private void enter(class_3222 player) {
		server.method_30002().method_8649(player);
		server.method_3760().method_14571().add(player);
		if (local != null) class_310.method_1551().method_1562().addPlayer(player.method_7334());
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, SENDER, server);
	}

	/** The player disconnecting: DISCONNECT fires, then it leaves the player list and the world. */
	public void leave(class_3222 player) {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
		server.method_3760().method_14571().remove(player);
		player.method_31472();
		if (local != null) class_310.method_1551().method_1562().removePlayer(player.method_5667());
	}

	/**
	 * A player on this server, joining at the world's spawn on top of the highest block there: what it is told goes to the client (its own)
	 * or is printed after its name; screens it opens open on the client, and where it is teleported the client player stands.
	 */
	private class Connected extends class_3222 {
		Connected(String name) {
			super(server, server.method_30002(), new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
			class_243 spawn = spawn();
			method_5808(spawn.field_1352, spawn.field_1351, spawn.field_1350, 0.0F, 0.0F);
		}

		// the world's spawn, on top of the highest block there
		class_243 spawn() {
			class_2338 spawn = method_51469().method_43126();
			int top = method_51469().method_8624(class_2902.class_2903.field_13197, spawn.method_10263(), spawn.method_10260());
			return new class_243(spawn.method_10263() + 0.5, top > method_51469().method_31607() ? top : spawn.method_10264(), spawn.method_10260() + 0.5);
		}

		// until its client has taken a teleport, the client's position doesn't reach this player
		private boolean teleporting;

		@Override public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
			super.method_14251(world, x, y, z, yaw, pitch);
			if (this != local) return;
			teleporting = true;
			toClient.add(() -> {
				class_310.method_1551().field_1724.method_5808(x, y, z, yaw, pitch);
				teleporting = false;
			});
		}

		class_1934 gameMode() { return gameMode; }

		@Override public void method_7353(class_2561 message, boolean overlay) {
			super.method_7353(message, overlay);
			if (this == local) toClient.add(() -> class_310.method_1551().field_1724.method_7353(message, overlay));
			else print(class_2561.method_43470("[" + method_7334().getName() + "] " + message.getString()));
		}

		@Override public boolean method_7336(class_1934 gameMode) {
			boolean changed = super.method_7336(gameMode);
			if (changed && this == local) toClient.add(() -> class_310.method_1551().field_1761.setGameMode(class_310.method_1551().field_1724, gameMode));
			return changed;
		}

		@Override @SuppressWarnings({"unchecked", "rawtypes"}) public OptionalInt method_17355(class_3908 factory) {
			OptionalInt syncId = super.method_17355(factory);
			class_1703 menu = field_7512;
			class_3929.class_3930 screens = syncId.isPresent() ? class_3929.getProvider(menu.method_17358()) : null;
			if (this == local && screens != null) toClient.add(() -> {
				class_310 mc = class_310.method_1551();
				mc.field_1724.field_7512 = menu;
				mc.method_1507((class_437) screens.method_17543(menu, mc.field_1724.method_31548(), factory.method_5476()));
			});
			return syncId;
		}
	}

	/** Runs a line typed by the player (with the permission level of an operator when it is one). */
	public List<String> execute(String line, class_3222 player) {
		output = new ArrayList<>();
		return run(line, source(player));
	}

	private class_2168 source(class_3222 player) {
		return new class_2168(server, player.method_51469(), player, server.method_3760().method_14569(player.method_7334()) ? 4 : 0, this::print);
	}

	/**
	 * Runs one typed line and returns what it printed (feedback, broadcasts, errors, what players are told), the ticks up to the
	 * next line adding theirs: `join <name>` / `leave <name>` connect or disconnect a player, `key <key> down|up` presses or
	 * releases a key for the client (for an open screen, its key or click), `mouse <x> <y>` moves the cursor, `respawn [<player>]`
	 * brings a player back (the client's without a name), `hud` prints the text the last frame drew; else a command: client commands go to the client dispatcher, the rest run as the connected
	 * client's player (as the console without one).
	 */
	public List<String> execute(String line) {
		output = new ArrayList<>();
		String[] words = line.trim().split(" +");
		try {
			if (words.length == 2 && words[0].equals("join")) {
				join(words[1]);
			} else if (words.length == 2 && words[0].equals("leave")) {
				class_3222 player = named(words[1]);
				if (player != null) leave(player);
				else print(class_2561.method_43470("no player named " + words[1]));
			} else if (words.length == 3 && words[0].equals("key") && words[1].matches("key\\.(keyboard|mouse)\\..+") && words[2].matches("down|up")) {
				String name = words[1].substring(words[1].indexOf('.', 4) + 1);
				class_3675.class_306 key = (words[1].startsWith("key.mouse.") ? class_3675.class_307.field_1672 : class_3675.class_307.field_1668)
						.method_1447(KEYS.containsKey(name) ? KEYS.get(name) : Character.toUpperCase(name.charAt(0)));
				boolean down = words[2].equals("down");
				class_437 screen = class_310.method_1551().field_1755;
				if (key.method_1442() == class_3675.class_307.field_1668) class_3675.mark(key.method_1444(), down);
				if (screen != null) {
					toScreen(screen, key, down);
				} else {
					class_304.method_1416(key, down);
					if (down) class_304.method_1420(key);
					if (local != null) press(words[1], down);
				}
			} else if (words.length == 3 && words[0].equals("mouse") && words[1].matches("-?[0-9.]+") && words[2].matches("-?[0-9.]+")) {
				moveMouse(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
			} else if (words.length <= 2 && words[0].equals("respawn")) {
				class_3222 player = words.length == 1 ? local : named(words[1]);
				if (player instanceof Connected connected) respawn(connected);
				else print(class_2561.method_43470(words.length == 1 ? "no client player" : "no player named " + words[1]));
			} else if (words.length == 1 && words[0].equals("hud")) {
				if (lastFrame != null) lastFrame.text.forEach(text -> print(class_2561.method_43470(text)));
			} else {
				run(line, local != null ? source(local) : new class_2168(server, server.method_30002(), null, 4, this::print));
			}
		} catch (RuntimeException e) {
			print(class_2561.method_43470("An unexpected error occurred trying to handle that line: " + e));
		}
		return output;
	}

	// the online player of that name, or null
	private class_3222 named(String name) {
		return server.method_3760().method_14571().stream().filter(p -> p.method_7334().getName().equals(name)).findFirst().orElse(null);
	}

	/**
	 * What the host does itself on a key: a digit selects its hotbar slot (the client's player, then its server player, as the selected-slot
	 * packet does); the right button, with no screen open, uses once, and let go ends the use of a held item (client first, then the server).
	 * As the player-command packets pass them on, for the client's player and its server player: shift gets out of a vehicle, or on foot
	 * sneaks while held; control held with W sprints on foot until either is let go.
	 */
	private void press(String key, boolean down) {
		class_310 mc = class_310.method_1551();
		if (down && key.matches("key\\.keyboard\\.[1-9]")) {
			mc.field_1724.method_31548().field_7545 = local.method_31548().field_7545 = key.charAt(key.length() - 1) - '1';
		} else if (key.equals("key.mouse.right") && down && mc.field_1755 == null) {
			use(mc);
		} else if (key.equals("key.mouse.right") && !down && mc.field_1724.method_6115()) {
			mc.field_1724.method_6075();
			local.method_6075();
		} else if (key.equals("key.keyboard.left.shift") && down && mc.field_1724.method_5765()) {
			mc.field_1724.method_5848();
			local.method_5848();
		} else if (key.equals("key.keyboard.left.shift") && !mc.field_1724.method_5765()) {
			mc.field_1724.method_5660(down);
			local.method_5660(down);
		} else if (key.matches("key\\.keyboard\\.(w|left\\.control)") && !mc.field_1724.method_5765()) {
			long window = mc.method_22683().method_4490();
			boolean sprinting = class_3675.method_15987(window, 87) && class_3675.method_15987(window, 341);
			mc.field_1724.method_5728(sprinting);
			local.method_5728(sprinting);
		}
	}

	/**
	 * An open screen takes the keys and clicks, as the host's keyboard and mouse handlers hand them on: a key to its key press (a
	 * letter, digit or space typed as its character too) or release, a mouse button to its click or release at the cursor. When that
	 * closes a menu's screen, the menu closes on the server player too, as the host's close packet does (the stand-in's client
	 * shares the server's menu).
	 */
	private void toScreen(class_437 screen, class_3675.class_306 key, boolean down) {
		class_310 mc = class_310.method_1551();
		int code = key.method_1444();
		double x = mc.field_1729.method_1603(), y = mc.field_1729.method_1604();
		if (key.method_1442() == class_3675.class_307.field_1672) {
			heldButton = down ? code : -1;
			if (down) screen.method_25402(x, y, code);
			else screen.method_25406(x, y, code);
		} else if (down) {
			screen.method_25404(code, 0, 0);
			if (Character.isLetterOrDigit(code) || code == 32) screen.method_25400(Character.toLowerCase((char) code), 0);
		} else {
			screen.method_16803(code, 0, 0);
		}
		if (screen instanceof class_465 && mc.field_1755 != screen && local != null && local.field_7512 != null) {
			local.field_7512.method_7595(local);
			local.field_7512 = mc.field_1724.field_7512 = null;
		}
	}

	// the cursor moves to the screen's coordinates; with a button held, an open screen hears the drag
	private void moveMouse(double x, double y) {
		class_310 mc = class_310.method_1551();
		double dx = x - mc.field_1729.method_1603(), dy = y - mc.field_1729.method_1604();
		mc.field_1729.moveTo(x, y);
		if (mc.field_1755 != null && heldButton >= 0) mc.field_1755.method_25403(x, y, heldButton, dx, dy);
	}

	/** The death screen's respawn button, as the host answers it: the player stands at the world's spawn again with full health (its client hears of it). */
	private void respawn(Connected player) {
		player.method_5848();
		player.field_6213 = 0;
		player.method_6033(player.method_6063());
		class_243 spawn = player.spawn();
		player.method_14251(player.method_51469(), spawn.field_1352, spawn.field_1351, spawn.field_1350, 0.0F, 0.0F);
	}

	/**
	 * The host's use, client first, then its server player, each hand in turn until one is accepted: the entity looked at within reach
	 * gets its interact (on the server alone: the stand-in's client world shows the server's own entities), else the block looked at its
	 * use and, if that passes, the held stack's use on it; then the held stack's use.
	 */
	private void use(class_310 mc) {
		class_746 self = mc.field_1724;
		class_243 eyes = self.method_33571(), end = eyes.method_1019(self.method_5720().method_1021(REACH));
		class_3965 block = mc.field_1687.method_17742(new class_3959(eyes, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, self));
		double nearest = block.method_17783() == class_239.class_240.field_1333 ? Double.MAX_VALUE : block.method_17784().method_1025(eyes);
		class_1297 entity = null;
		for (class_1297 e : mc.field_1687.method_8335(self, self.method_5829().method_18804(end.method_1020(eyes)).method_1014(1.0))) {
			Optional<class_243> hit = e.method_5863() ? e.method_5829().method_992(eyes, end) : Optional.empty();
			if (hit.isPresent() && hit.get().method_1025(eyes) < nearest) {
				nearest = hit.get().method_1025(eyes);
				entity = e;
			}
		}
		for (class_1268 hand : class_1268.values()) {
			if (entity != null) {
				if (entity.method_5688(local, hand).method_23665()) return;
			} else if (block.method_17783() == class_239.class_240.field_1332) {
				boolean accepted = useOn(self, mc.field_1687, hand, block);
				useOn(local, local.method_51469(), hand, block);
				if (accepted) return;
			}
			if (!self.method_5998(hand).method_7960()) {
				boolean accepted = useItem(self, mc.field_1687, hand);
				useItem(local, local.method_51469(), hand);
				if (accepted) return;
			}
		}
	}

	// the block's use, and if that passes, the held stack's use on it (not while its item cools down)
	private static boolean useOn(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
		class_2680 state = world.method_8320(hit.method_17777());
		if (state.method_26204().method_9534(state, world, hit.method_17777(), player, hand, hit).method_23665()) return true;
		class_1799 stack = player.method_5998(hand);
		return !stack.method_7960() && !player.method_7357().method_7904(stack.method_7909()) && stack.method_7909().method_7884(new class_1838(world, player, hand, stack, hit)).method_23665();
	}

	// the held stack's use (not while its item cools down); the hand takes the stack it gives
	private static boolean useItem(class_1657 player, class_1937 world, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) return false;
		class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
		if (result.method_5466() != stack) player.method_6122(hand, result.method_5466());
		return result.method_5467().method_23665();
	}

	private List<String> run(String line, class_2168 source) {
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

	/**
	 * One server tick, first taking what the connected client sent (as its player); with client, one client tick (the tasks handed to it, what the server
	 * sent it, then with a world: the world tick event, the player's and particles' ticks) and one frame: the camera, the HUD and world render.
	 */
	public void tick() {
		class_310 mc = class_310.method_1551();
		if (local != null && !local.teleporting) { // the client's position and rotation reach its server player first
			local.method_5814(mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321());
			local.method_36456(mc.field_1724.method_36454());
			local.method_36457(mc.field_1724.method_36455());
		}
		if (local != null && mc.field_1724.method_5765()) { // a rider's movement input reaches its server player, as the host's player-input packet does
			local.field_6250 = mc.field_1724.field_6250;
			local.field_6212 = mc.field_1724.field_6212;
		}
		while (local != null && !ClientPlayNetworking.SENT.isEmpty()) {
			ClientPlayNetworking.SentPacket packet = ClientPlayNetworking.SENT.remove(0);
			ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.getGlobalReceiver(packet.channel());
			if (receiver != null) deliver(packet.channel(), () -> receiver.receive(server, local, local.field_13987, packet.buf(), SENDER));
		}
		ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
		server.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
		if (!client) return;
		mc.runTasks();
		for (Runnable task; (task = toClient.poll()) != null; ) task.run();
		if (local != null) sync(mc);
		ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(mc);
		if (mc.field_1687 != null && mc.field_1724 != null) {
			ClientTickEvents.START_WORLD_TICK.invoker().onStartTick(mc.field_1687);
			mc.field_1724.method_5773();
			if (mc.field_1724.method_5854() != null) mc.field_1724.method_5854().positionRider(mc.field_1724);
			mc.field_1713.method_3057();
		}
		if (mc.field_1755 != null) mc.field_1755.method_25393();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
		if (mc.field_1687 == null || mc.field_1724 == null) return;
		mc.field_1773.method_19418().method_19321(mc.field_1687, mc.field_1724, false, false, mc.method_1488()); // the frame's camera at the player's eyes
		lastFrame = new class_332(mc.method_22683().method_4486(), mc.method_22683().method_4502());
		HudRenderCallback.EVENT.invoker().onHudRender(lastFrame, mc.method_1488());
		if (mc.field_1755 != null) mc.field_1755.method_25394(lastFrame, (int) mc.field_1729.method_1603(), (int) mc.field_1729.method_1604(), mc.method_1488());
		class_4587 matrices = new class_4587();
		WorldRenderContext context = new WorldRenderContext() {
			@Override public class_4587 matrixStack() { return matrices; }
			@Override public float tickDelta() { return mc.method_1488(); }
			@Override public class_4184 camera() { return mc.field_1773.method_19418(); }
			@Override public class_638 world() { return mc.field_1687; }
			@Override public class_4597 consumers() { return mc.method_22940().method_23000(); }
		};
		WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(context);
		WorldRenderEvents.LAST.invoker().onLast(context);
		mc.frameDrawn();
	}

	/** What the host's server keeps its client's player in step with: the stacks it changed, the vehicle, sleeping, health, and the time of day. */
	private void sync(class_310 mc) {
		class_746 self = mc.field_1724;
		for (int i = 0; i < synced.length; i++) {
			class_1799 stack = local.method_31548().method_5438(i);
			if (synced[i] != null && synced[i].method_7947() == stack.method_7947() && class_1799.method_31577(synced[i], stack)) continue;
			synced[i] = stack.method_7972();
			self.method_31548().method_5447(i, stack.method_7972());
		}
		if (local.method_5854() != self.method_5854()) {
			if (local.method_5854() == null) self.method_5848();
			else self.rideAsShown(local.method_5854());
		}
		if (local.method_6113() && !local.sleepingPos().equals(self.sleepingPos())) self.method_18403(local.sleepingPos());
		self.method_6033(local.method_6032());
		mc.field_1687.syncTime(local.method_51469());
	}

	/** A packet handled as the host's connection does: an error in its receiver is reported and the run goes on. */
	private void deliver(class_2960 channel, Runnable receive) {
		try {
			receive.run();
		} catch (RuntimeException e) {
			print(class_2561.method_43470("Error handling packet " + channel + ": " + e));
		}
	}

	/** The connected client disconnects: client DISCONNECT, its player leaves, the client has no world or player again. */
	public void disconnect() {
		class_310 mc = class_310.method_1551();
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(mc.method_1562(), mc);
		leave(local);
		local = null;
		mc.field_1724 = null;
		mc.field_1687 = null;
	}

	/** Ends the run: the connected client disconnects, then STOPPING fires, every other player leaves, the game rules are saved, and the worlds unload. */
	public void stop() {
		if (local != null) disconnect();
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
		for (class_3222 player : server.method_3760().method_14571()) leave(player);
		server.saveRules();
		for (class_3218 world : server.method_3738()) {
			world.method_17983().method_125();
			ServerWorldEvents.UNLOAD.invoker().onWorldUnload(server, world);
		}
	}
}
