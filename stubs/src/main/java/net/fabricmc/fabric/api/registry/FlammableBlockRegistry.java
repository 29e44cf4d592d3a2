// Stand-in for Fabric API's FlammableBlockRegistry (host, not rebuilt): keeps each block's burn and spread chances.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2248;

public final class FlammableBlockRegistry {
	private static final FlammableBlockRegistry DEFAULT = new FlammableBlockRegistry();
	private final Map<class_2248, Entry> entries = new HashMap<>();

	public static FlammableBlockRegistry getDefaultInstance() { return DEFAULT; }

	public void add(class_2248 block, int burnChance, int spreadChance) { entries.put(block, new Entry(burnChance, spreadChance)); }

	public Entry get(class_2248 block) { return entries.get(block); }

	public record Entry(int burnChance, int spreadChance) {}
}
