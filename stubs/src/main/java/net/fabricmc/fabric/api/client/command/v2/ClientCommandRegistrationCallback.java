// Stand-in for Fabric API's ClientCommandRegistrationCallback (host, not rebuilt): the event client commands are registered on.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_7157;

@FunctionalInterface
public interface ClientCommandRegistrationCallback {
	Event<ClientCommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, registryAccess) -> {
		for (ClientCommandRegistrationCallback listener : listeners) listener.register(dispatcher, registryAccess);
	});

	void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess);
}
