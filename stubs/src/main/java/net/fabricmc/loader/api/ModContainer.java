// Stand-in for Fabric Loader's ModContainer (host, not rebuilt): only the members this mod calls.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

public interface ModContainer {
	Optional<Path> findPath(String file);
}
