// Stand-in for Fabric API's ItemGroupEvents (host, not rebuilt): one entries event per creative tab key.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

/**
 * Fabric API also has MODIFY_ENTRIES_ALL for every tab, while this stub offers only per-key
 * events.
 */
public final class ItemGroupEvents {
	private ItemGroupEvents() {}

	private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new ConcurrentHashMap<>();

	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
		return EVENTS.computeIfAbsent(key, k -> new Event<>(listeners -> entries -> { for (ModifyEntries l : listeners) l.modifyEntries(entries); }));
	}

	@FunctionalInterface
	public interface ModifyEntries { void modifyEntries(FabricItemGroupEntries entries); }
}
