// Stand-in for Fabric Loader's ClientModInitializer (host, not rebuilt): the client entrypoint the launcher calls.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}
