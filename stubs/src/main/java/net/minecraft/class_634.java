// Stand-in for Minecraft's class_634 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_634 {
	private final java.util.Map<java.util.UUID, class_640> playerListEntries = new java.util.LinkedHashMap<>();
	private final java.util.Set<class_640> listedPlayerListEntries = new java.util.LinkedHashSet<>();
	private final class_2535 connection = new class_2535();
	public java.util.Collection<class_640> method_2880() { return playerListEntries.values(); }
	public java.util.Collection<class_640> method_45732() { return listedPlayerListEntries; }
	public class_640 method_2871(java.util.UUID uuid) { return playerListEntries.get(uuid); }
	public class_2535 method_48296() { return connection; }
}
