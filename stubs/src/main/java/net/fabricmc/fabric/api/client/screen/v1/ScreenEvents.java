// Stand-in for Fabric API's ScreenEvents (host, not rebuilt): screen init events.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Fabric API also has BEFORE_INIT, which this stub does not offer.
 */
public final class ScreenEvents {
	private ScreenEvents() {}

	public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, scaledWidth, scaledHeight) -> {
		for (AfterInit listener : listeners) listener.afterInit(client, screen, scaledWidth, scaledHeight);
	});

	@FunctionalInterface
	public interface AfterInit { void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight); }
}
