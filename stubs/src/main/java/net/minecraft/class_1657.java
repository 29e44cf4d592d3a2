// Stand-in for Minecraft's class_1657 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1657 extends class_1309 implements falcon.avis.ui.FuelSlotHolder {
	// stands in for the applied MixinPlayerEntity: the fuel slot, made on first use
	private falcon.avis.ui.FuelSlotInventory fuelInventory;
	@Override public falcon.avis.ui.FuelSlotInventory getFuelInventory() { if (fuelInventory == null) fuelInventory = new falcon.avis.ui.FuelSlotInventory(this); return fuelInventory; }
	// lies down at pos (the stand-in has no beds to refuse it)
	public com.mojang.datafixers.util.Either<class_1658, class_3902> method_7269(class_2338 pos) { method_18403(pos); return com.mojang.datafixers.util.Either.right(class_3902.field_17274); }
	private final class_1661 inventory = new class_1661(this);
	public class_1661 method_31548() { return inventory; }
	// a player's main hand is the selected hotbar slot, the off hand the off-hand slot
	@Override public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.field_7547.get(inventory.field_7545) : inventory.field_7544.get(0); }
	@Override public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack); else inventory.field_7544.set(0, stack); }
	private final class_1796 itemCooldownManager = new class_1796();
	public class_1796 method_7357() { return itemCooldownManager; }
	// ammo for a ranged weapon: a matching stack in a hand, else the first in the inventory; a creative player always has an arrow
	public class_1799 method_18808(class_1799 weapon) {
		if (!(weapon.method_7909() instanceof class_1753 ranged)) return class_1799.field_8037;
		for (class_1268 hand : class_1268.values()) if (ranged.method_19268().test(method_5998(hand))) return method_5998(hand);
		for (int i = 0; i < inventory.method_5439(); i++) if (ranged.method_19268().test(inventory.method_5438(i))) return inventory.method_5438(i);
		return method_31549().field_7477 ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
	}
	private final java.util.Map<class_3445<?>, Integer> stats = new java.util.HashMap<>();
	public void method_7259(class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }
	// the player's tick also ticks its inventory's stacks and counts its item cooldowns down
	@Override public void method_5773() { super.method_5773(); inventory.method_7381(); itemCooldownManager.method_7903(); lastAttackedTicks++; }
	// a dead player is not removed: it stays dead until it respawns
	@Override protected void method_6108() { field_6213 = Math.min(field_6213 + 1, 20); }
	protected class_1934 gameMode = class_1934.field_9215;
	// the stand-in's player: placed in the world at pos, facing yaw
	// who the player is; the stand-in's players are named by the launcher (or tests) through their profile
	protected com.mojang.authlib.GameProfile gameProfile = new com.mojang.authlib.GameProfile(method_5667(), "Player");
	public com.mojang.authlib.GameProfile method_7334() { return gameProfile; }
	@Override public class_2561 method_5477() { return class_2561.method_43470(gameProfile.getName()); }
	protected class_1657(class_1937 world, class_2338 pos, float yaw) { super(null, world); method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F); }
	public boolean method_7337() { return gameMode == class_1934.field_9220; }
	@Override public boolean method_7325() { return gameMode == class_1934.field_9219; }
	@Override public boolean method_31747() { return true; }
	public static class class_1658 {
	}
	public int field_7487;
	public int field_7520;
	private final class_1656 abilities = new class_1656();
	public class_1656 method_31549() { return abilities; }
	private final java.util.List<class_2561> messages = new java.util.ArrayList<>();
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
	// a message to a player goes to its chat
	@Override public void method_43496(class_2561 message) { method_7353(message, false); }
	public class_1703 field_7512;
	private int screenHandlerSyncId;
	// the factory's screen handler becomes the one the player has open
	public java.util.OptionalInt method_17355(class_3908 factory) {
		if (factory == null) return java.util.OptionalInt.empty();
		screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
		class_1703 handler = factory.method_17357(screenHandlerSyncId, method_31548(), this);
		if (handler == null) return java.util.OptionalInt.empty();
		this.field_7512 = handler;
		return java.util.OptionalInt.of(handler.field_7763);
	}
	private boolean usingSpyglass;
	public boolean method_31550() { return usingSpyglass; }
	private boolean reducedDebugInfo;
	public boolean method_7302() { return reducedDebugInfo; }
	private int lastAttackedTicks;
	public float method_7279() { return 20.0F / 4.0F; }
	public float method_7261(float baseTime) { return Math.min(1.0F, (lastAttackedTicks + baseTime) / method_7279()); }
	public static java.util.Optional<class_243> method_26091(class_3218 world, class_2338 pos, float angle, boolean forced, boolean alive) { return forced ? java.util.Optional.of(pos.method_46558()) : java.util.Optional.empty(); }
	// spawns the dropped stack where the player stands
	public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) { return method_5775(stack); }
	// a player's base damage of 1 plus what the main-hand item adds to attack damage; the attack cooldown starts again
	public void method_7324(class_1297 target) { double damage = 1.0; for (class_1322 m : method_6047().method_7909().method_7844(class_1304.field_6173).get(class_5134.field_23721)) damage += m.value; target.method_5643(method_48923().method_48802(this), (float) damage); lastAttackedTicks = 0; }
	// the host's player crouches while it sneaks (not flying), its eyes at 1.27 then, else at 1.62
	@Override public class_4050 method_18376() { return method_5715() && !method_31549().field_7479 ? class_4050.field_18081 : super.method_18376(); }
	@Override public float method_18381(class_4050 pose) { return pose == class_4050.field_18081 ? 1.27F : 1.62F; }
	protected boolean method_21825() { return method_5715(); }
	protected boolean method_30263() { return !method_31549().field_7479 && method_5715(); }
	public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {}
	private final class_1702 hungerManager = new class_1702();
	public class_1702 method_7344() { return hungerManager; }
}
