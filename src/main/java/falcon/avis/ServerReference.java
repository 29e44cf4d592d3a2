package falcon.avis;

import net.minecraft.server.MinecraftServer;

/**
 * Holds a package-settable static MinecraftServer; getInstance returns null until it is assigned.
 */
public class ServerReference {
    static MinecraftServer instance;

    public static MinecraftServer getInstance() {
        return instance;
    }
}
