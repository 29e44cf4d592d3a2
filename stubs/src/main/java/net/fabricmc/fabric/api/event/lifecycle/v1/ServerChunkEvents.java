// Stand-in for Fabric API's ServerChunkEvents (host, not rebuilt): only the members this mod calls.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

public final class ServerChunkEvents {
	private ServerChunkEvents() {}

	public static final Event<Load> CHUNK_LOAD = new Event<>(listeners -> (world, chunk) -> { for (Load l : listeners) l.onChunkLoad(world, chunk); });

	@FunctionalInterface public interface Load { void onChunkLoad(class_3218 world, class_2818 chunk); }
}
