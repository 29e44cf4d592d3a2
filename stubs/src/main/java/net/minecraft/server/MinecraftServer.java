// Stand-in for Minecraft's MinecraftServer (host, not rebuilt): the dedicated server the launcher runs; only the members this mod calls.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashMap;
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
import net.minecraft.class_2960;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5219;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class MinecraftServer implements Executor {
	private final Map<class_5321<class_1937>, class_3218> field_4589 = new LinkedHashMap<>();
	private final class_3324 playerManager = new class_3324(this);
	private final class_5455 registryManager;
	private final String levelName;
	private final boolean dedicated;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Consumer<class_2561> console;
	private Thread serverThread = Thread.currentThread();
	private int ticks;

	/** A server with an overworld whose persistent states live under worldDir/data; console receives what is sent to the server's log. */
	public MinecraftServer(String levelName, File worldDir, long seed, boolean dedicated, Consumer<class_2561> console) {
		this.levelName = levelName;
		this.dedicated = dedicated;
		this.console = console;
		class_2370<class_1959> biomes = new class_2370<>();
		class_2378.method_10230(biomes, class_1972.field_9451.method_29177(), new class_1959());
		class_2370<class_8110> damageTypes = new class_2370<>();
		dataFiles("damage_type").forEach((id, json) -> class_2378.method_10230(damageTypes, id, new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
		this.registryManager = new class_5455(Map.of(class_7924.field_41236, biomes, class_7924.field_42534, damageTypes));
		field_4589.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, new class_26(new File(worldDir, "data")), seed));
	}

	/** The data/<namespace>/<folder>/<name>.json files of the data packs on the classpath (folders only), as the host reads its data packs. */
	private static Map<class_2960, JsonObject> dataFiles(String folder) {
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
						if (rel.getNameCount() != 3 || !rel.getName(1).toString().equals(folder) || !rel.toString().endsWith(".json")) continue;
						try (Reader reader = Files.newBufferedReader(path)) {
							files.put(new class_2960(rel.getName(0).toString(), rel.getName(2).toString().replace(".json", "")), JsonParser.parseReader(reader).getAsJsonObject());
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
		for (net.minecraft.class_3218 world : method_3738()) world.method_18765(() -> true);
		ticks++;
	}
	private static final org.slf4j.Logger field_4546 = org.slf4j.LoggerFactory.getLogger("MinecraftServer");
}
