// Stand-in for Fabric Loader's ModInitializer (host, not rebuilt): the main entrypoint the launcher calls.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}
