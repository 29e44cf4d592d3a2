// Stand-in for Minecraft's MinecraftServer (host, not rebuilt): the dedicated server the launcher runs; only the members this mod calls.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5219;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class MinecraftServer implements Executor {
	private final Map<class_5321<class_1937>, class_3218> field_4589 = new LinkedHashMap<>();
	private final class_3324 playerManager = new class_3324(this);
	private final class_5455 registryManager;
	private final String levelName;
	private final boolean dedicated;
	// the game rules' file in the world's folder, as the host keeps them in its level data
	private final File rulesFile;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Consumer<class_2561> console;
	private Thread serverThread = Thread.currentThread();
	private int ticks;

	/**
	 * A server with an overworld whose persistent states live under worldDir/data; console receives what is sent to the server's log.
	 * With a level type (server.properties' level-type), the overworld generates with the generator of the world preset of that id, when the data packs have it.
	 */
	public MinecraftServer(String levelName, String levelType, File worldDir, long seed, boolean dedicated, Consumer<class_2561> console) {
		this.levelName = levelName;
		this.dedicated = dedicated;
		this.console = console;
		class_2370<class_1959> biomes = new class_2370<>();
		class_2378.method_10230(biomes, class_1972.field_9451.method_29177(), new class_1959(List.of(), List.of()));
		// the data packs' biomes, with the placed features each generation step lists (each read once) and their creature spawners
		Map<class_2960, JsonObject> configured = dataFiles("worldgen/configured_feature"), placedData = dataFiles("worldgen/placed_feature");
		Map<class_2960, class_1959.PlacedFeature> placed = new HashMap<>();
		dataFiles("worldgen/biome").forEach((id, json) -> class_2378.method_10230(biomes, id, new class_1959(json.getAsJsonArray("features").asList().stream()
			.map(step -> step.getAsJsonArray().asList().stream().map(feature -> placed.computeIfAbsent(new class_2960(feature.getAsString()), key -> {
				JsonObject data = placedData.get(key);
				return class_1959.PlacedFeature.read(plain(data), plain(configured.get(new class_2960(data.get("feature").getAsString()))));
			})).toList()).toList(), class_1959.Spawner.read(plain(json.get("spawners"))))));
		class_2370<class_8110> damageTypes = new class_2370<>();
		dataFiles("damage_type").forEach((id, json) -> class_2378.method_10230(damageTypes, id, new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
		this.registryManager = new class_5455(Map.of(class_7924.field_41236, biomes, class_7924.field_42534, damageTypes));
		JsonObject preset = levelType == null ? null : dataFiles("worldgen/world_preset").get(new class_2960(levelType));
		class_2794 generator = null;
		if (preset != null) {
			Map<?, ?> data = (Map<?, ?>) plain(preset.getAsJsonObject("dimensions").getAsJsonObject("minecraft:overworld").get("generator"));
			generator = class_7923.field_41157.method_10223(new class_2960(String.valueOf(data.get("type")))).parse(data).getOrThrow();
		}
		field_4589.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, new class_26(new File(worldDir, "data")), seed, generator));
		rulesFile = new File(worldDir, "gamerules.json");
		if (rulesFile.isFile()) try (Reader reader = Files.newBufferedReader(rulesFile.toPath())) {
			method_30002().method_8450().load(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
		} catch (IOException e) {
			throw new IllegalStateException("Could not read " + rulesFile, e);
		}
	}

	/** Writes the game rules to the world's folder, as the host saves its level data when it stops. */
	public void saveRules() {
		try {
			rulesFile.getParentFile().mkdirs();
			Files.writeString(rulesFile.toPath(), new Gson().toJson(method_30002().method_8450().values()));
		} catch (IOException e) {
			throw new IllegalStateException("Could not write " + rulesFile, e);
		}
	}

	private static Object plain(JsonElement json) { return new Gson().fromJson(json, Object.class); }

	/** The data/<namespace>/<folder>/<name>.json files of the data packs on the classpath (folders only), as the host reads its data packs. */
	private static Map<class_2960, JsonObject> dataFiles(String folder) {
		int depth = folder.split("/").length;
		Map<class_2960, JsonObject> files = new LinkedHashMap<>();
		try {
			Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if (!root.getProtocol().equals("file")) continue;
				Path data = Path.of(root.toURI());
				try (Stream<Path> paths = Files.walk(data)) {
					for (Path path : (Iterable<Path>) paths::iterator) {
						Path rel = data.relativize(path);
						if (rel.getNameCount() != depth + 2 || !rel.subpath(1, depth + 1).toString().replace(File.separatorChar, '/').equals(folder) || !rel.toString().endsWith(".json")) continue;
						try (Reader reader = Files.newBufferedReader(path)) {
							files.put(new class_2960(rel.getName(0).toString(), rel.getFileName().toString().replace(".json", "")), JsonParser.parseReader(reader).getAsJsonObject());
						}
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Could not read the data packs", e);
		}
		return files;
	}

	public class_3218 method_30002() { return field_4589.get(class_1937.field_25179); }
	public class_3218 method_3847(class_5321<class_1937> key) { return field_4589.get(key); }
	public Iterable<class_3218> method_3738() { return field_4589.values(); }
	public class_3324 method_3760() { return playerManager; }
	public class_5455 method_30611() { return registryManager; }
	public class_5219 method_27728() { return () -> levelName; }
	public boolean method_3816() { return dedicated; }
	public int method_3780() { return ticks; }
	public void method_43496(class_2561 message) { console.accept(message); }

	/** Runs the task now on the server thread, else at the next tick. */
	@Override
	public void execute(Runnable task) {
		if (Thread.currentThread() == serverThread) task.run();
		else tasks.add(task);
	}

	/** The host's tick: the thread calling it becomes the server thread; queued tasks run, then the tick counter advances. */
	public void tick() {
		serverThread = Thread.currentThread();
		Runnable task;
		while ((task = tasks.poll()) != null) task.run();
		for (net.minecraft.class_3218 world : method_3738()) {
			world.method_14178().generateAroundPlayers();
			world.method_18765(() -> true);
		}
		ticks++;
	}
	private static final org.slf4j.Logger field_4546 = org.slf4j.LoggerFactory.getLogger("MinecraftServer");
}
