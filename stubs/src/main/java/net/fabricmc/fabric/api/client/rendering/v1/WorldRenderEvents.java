// Stand-in for Fabric API's WorldRenderEvents (host, not rebuilt): world render stage events.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/**
 * Fabric API has many more render stages, while this stub keeps only these two.
 */
public final class WorldRenderEvents {
	private WorldRenderEvents() {}

	public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>(listeners -> context -> {
		for (AfterEntities listener : listeners) listener.afterEntities(context);
	});

	public static final Event<Last> LAST = new Event<>(listeners -> context -> {
		for (Last listener : listeners) listener.onLast(context);
	});

	@FunctionalInterface
	public interface AfterEntities { void afterEntities(WorldRenderContext context); }

	@FunctionalInterface
	public interface Last { void onLast(WorldRenderContext context); }
}
