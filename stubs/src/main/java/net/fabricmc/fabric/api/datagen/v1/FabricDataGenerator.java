// Stand-in for Fabric API's FabricDataGenerator (host, not rebuilt): only named by this mod's data generator entrypoint.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
