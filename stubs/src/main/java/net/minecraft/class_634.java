// Stand-in for Minecraft's class_634 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_634 {
	private final com.mojang.authlib.GameProfile profile;
	public class_634(com.mojang.authlib.GameProfile profile) { this.profile = profile; }
	private class_7699 enabledFeatures = class_7701.field_40182;
	public class_7699 method_45735() { return enabledFeatures; }
	private final java.util.Map<java.util.UUID, class_640> playerListEntries = new java.util.LinkedHashMap<>();
	private final java.util.Set<class_640> listedPlayerListEntries = new java.util.LinkedHashSet<>();
	private final class_2535 connection = new class_2535();
	public java.util.Collection<class_640> method_2880() { return playerListEntries.values(); }
	public java.util.Collection<class_640> method_45732() { return listedPlayerListEntries; }
	public class_640 method_2871(java.util.UUID uuid) { return playerListEntries.get(uuid); }
	public class_2535 method_48296() { return connection; }
	public com.mojang.authlib.GameProfile method_2879() { return profile; }
	// the player list as the server updates it: a player joins (listed) or leaves
	public void addPlayer(com.mojang.authlib.GameProfile profile) { class_640 entry = new class_640(profile, false); playerListEntries.put(profile.getId(), entry); listedPlayerListEntries.add(entry); }
	public void removePlayer(java.util.UUID uuid) { listedPlayerListEntries.remove(playerListEntries.remove(uuid)); }
	public class_640 method_2874(String profileName) { for (class_640 e : playerListEntries.values()) if (e.method_2966().getName().equals(profileName)) return e; return null; }
	// the stand-in has no server on the other end: sent packets are kept in order
	private final java.util.List<class_2596<?>> sentPackets = new java.util.ArrayList<>();
	public void method_2883(class_2596<?> packet) { sentPackets.add(packet); }
	private class_638 field_3699;
}
