// Stand-in for Fabric Loader's FabricLoader (host, not rebuilt): only the members this mod calls; the launcher fills in the loaded mods.
package net.fabricmc.loader.api;

import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final Map<String, ModContainer> mods = new HashMap<>();

	public static FabricLoader getInstance() { return INSTANCE; }

	/** Records a loaded mod whose files are found on the classpath (as the launcher does for each fabric.mod.json). */
	public void addMod(String id) {
		mods.put(id, file -> {
			URL url = FabricLoader.class.getClassLoader().getResource(file);
			if (url == null || !"file".equals(url.getProtocol())) return Optional.empty();
			try {
				Path path = Path.of(url.toURI());
				return Files.exists(path) ? Optional.of(path) : Optional.empty();
			} catch (URISyntaxException e) {
				return Optional.empty();
			}
		});
	}

	public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods.get(id)); }
	public boolean isModLoaded(String id) { return mods.containsKey(id); }
}
