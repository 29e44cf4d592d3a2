// Stand-in for Minecraft's class_3222 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3222 extends class_1657 implements falcon.avis.ServerPlayerInfo {
	// stands in for the applied ServerPlayerEntityMixin: whether a bixbite glove drags the player
	private boolean beingDragged;
	@Override public boolean isBeingDragged() { return beingDragged; }
	@Override public void setBeingDragged(boolean beingDragged) { this.beingDragged = beingDragged; }
	private boolean noDrag;
	public void method_35054(boolean noDrag) { this.noDrag = noDrag; }
	public class_3222(net.minecraft.server.MinecraftServer server, class_3218 world) { super(world, class_2338.field_10980, 0.0F); this.field_13995 = server; }
	public class_3222(net.minecraft.server.MinecraftServer server, class_3218 world, com.mojang.authlib.GameProfile profile) { this(server, world); setUuid(profile.getId()); this.gameProfile = profile; }
	public class_3218 method_51469() { return (class_3218) method_37908(); }
	// a teleport the server asks of its player (the launcher tells its client where it now stands)
	@Override public void method_5859(double x, double y, double z) { method_14251(method_51469(), x, y, z, method_36454(), method_36455()); }
	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) { method_5808(x, y, z, yaw, pitch); }
	public boolean method_7336(class_1934 gameMode) { if (this.gameMode == gameMode) return false; this.gameMode = gameMode; method_31549().field_7477 = gameMode == class_1934.field_9220; return true; }
	public class_3244 field_13987 = new class_3244(this);
	public final net.minecraft.server.MinecraftServer field_13995;
	private float spawnAngle;
	public float method_30631() { return spawnAngle; }
	private class_5321<class_1937> spawnPointDimension;
	private class_2338 spawnPointPosition;
	private boolean spawnForced;
	public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean spawnPointSet, boolean sendMessage) { this.spawnPointDimension = dimension; this.spawnPointPosition = pos; this.spawnAngle = angle; this.spawnForced = spawnPointSet; }
	private int field_13998 = 60;
}
