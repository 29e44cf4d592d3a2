// Stand-in for Fabric API's FabricClientCommandSource (host, not rebuilt): the source of a client command; feedback is printed.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

public interface FabricClientCommandSource {
	default void sendFeedback(class_2561 message) { System.out.println(message.getString()); }

	default void sendError(class_2561 message) { System.err.println(message.getString()); }

	default class_310 getClient() { return class_310.method_1551(); }

	default class_746 getPlayer() { return getClient().field_1724; }
}
