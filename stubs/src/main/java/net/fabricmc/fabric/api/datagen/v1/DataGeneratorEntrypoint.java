// Stand-in for Fabric API's DataGeneratorEntrypoint (host, not rebuilt): only the members this mod overrides.
package net.fabricmc.fabric.api.datagen.v1;

@FunctionalInterface
public interface DataGeneratorEntrypoint {
	void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
