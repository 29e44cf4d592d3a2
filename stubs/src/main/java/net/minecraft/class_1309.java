// Stand-in for Minecraft's class_1309 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	public boolean method_6016(class_1291 effect) { return activeStatusEffects.remove(effect) != null; }
	// the slot a stack is worn in: the stand-in has no armour or other equipment items, so the main hand
	public static class_1304 method_32326(class_1799 stack) { return class_1304.field_6173; }
	public void method_5673(class_1304 slot, class_1799 stack) { if (slot == class_1304.field_6173) method_6122(class_1268.field_5808, stack); else armorStacks.put(slot, stack); }
	public void method_20236(class_1268 hand) {}
	private class_1268 activeHand;
	// starts using the hand's stack for its use time (not while another use goes on)
	public void method_6019(class_1268 hand) { class_1799 stack = method_5998(hand); if (stack.method_7960() || method_6115()) return; activeHand = hand; activeItemStack = stack; itemUseTimeLeft = stack.method_7935(); }
	public class_1268 method_6058() { return activeHand; }
	@Override public boolean method_5863() { return !method_31481(); }
	public float field_6241;
	public float field_6283;
	public float field_6250;
	public float field_6212;
	public int field_6213;
	public boolean field_6252;
	private final java.util.Map<class_1320, Double> attributes = new java.util.HashMap<>();
	private float health;
	private class_1309 attacker;
	private final java.util.EnumMap<class_1268, class_1799> handStacks = new java.util.EnumMap<>(class_1268.class);
	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		class_5132 defaults = type == null ? null : class_5135.method_26873(type);
		if (defaults != null) attributes.putAll(defaults.values());
		this.health = method_6063();
	}
	public static class_5132.class_5133 method_26827() { return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719); }
	public double method_26825(class_1320 attribute) { return attributes.getOrDefault(attribute, attribute.method_6188()); }
	public float method_6032() { return health; }
	public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
	public float method_6063() { return (float) method_26825(class_5134.field_23716); }
	public boolean method_29504() { return health <= 0.0F; }
	@Override public boolean method_5805() { return super.method_5805() && !method_29504(); }
	@Override public boolean method_5709() { return true; }
	@Override public boolean method_5643(class_1282 source, float amount) {
		if (method_37908().field_9236 || method_31481() || method_29504()) return false;
		if (source.method_5529() instanceof class_1309 living) attacker = living;
		method_6033(method_6032() - amount);
		return true;
	}
	public class_1309 method_6065() { return attacker; }
	public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
	public class_1799 method_5998(class_1268 hand) { return handStacks.getOrDefault(hand, class_1799.field_8037); }
	public void method_6122(class_1268 hand, class_1799 stack) { handStacks.put(hand, stack); }
	public class_5819 method_6051() { return field_5974; }
	public void method_6104(class_1268 hand) { field_6252 = true; }
	public boolean method_6121(class_1297 target) { return false; }
	public boolean method_6109() { return false; }
	public boolean method_6034() { return !method_37908().field_9236; }
	protected float method_6107() { return 1.0F; }
	public float method_6017() { return 1.0F; }
	protected class_3414 method_6011(class_1282 source) { return null; }
	protected void method_16077(class_1282 source, boolean causedByPlayer) {}
	@Override public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }
	@Override public void method_5847(float headYaw) { field_6241 = headYaw; }
	// a dead entity only counts its death time; alive, it uses its item and moves
	@Override public void method_5773() { super.method_5773(); if (method_29504()) { method_6108(); return; } tickActiveItem(); method_6007(); }
	// the host's count after death: at 20 ticks the dead mob is removed
	protected void method_6108() { if (++field_6213 >= 20 && !method_31481()) method_5650(class_5529.field_26998); }
	// the stack in use counts down while it stays in its hand; at 0 the server finishes using it and the hand takes what that gives
	private void tickActiveItem() {
		if (!method_6115()) return;
		if (method_5998(activeHand) != activeItemStack) { activeItemStack = class_1799.field_8037; return; }
		if (--itemUseTimeLeft != 0 || method_37908().field_9236) return;
		class_1799 result = activeItemStack.method_7909().method_7861(activeItemStack, method_37908(), this);
		activeItemStack = class_1799.field_8037;
		method_6122(activeHand, result);
	}
	// the stand-in's movement: AI (server); then, unless on the ground, riding, in water, without gravity or flying (a player's abilities),
	// it falls 0.08 a tick faster; then the velocity is applied with a little drag
	public void method_6007() {
		if (method_6034()) method_6023();
		if (!method_24828() && !method_5765() && !method_5799() && !method_5740() && !(this instanceof class_1657 player && player.method_31549().field_7479)) method_5762(0, -0.08, 0);
		// a move that would end in a chunk not in the world keeps only its vertical part (the host moves only entities in loaded chunks)
		class_243 v = method_18798();
		method_5784(class_1313.field_6308, method_37908().method_22340(class_2338.method_49638(method_19538().method_1019(v))) ? v : new class_243(0, v.field_1351, 0));
		method_18799(method_18798().method_1021(0.91));
	}
	protected void method_6023() {}
	public int field_6235;
	private class_1799 activeItemStack = class_1799.field_8037;
	private int itemUseTimeLeft;
	public class_1799 method_6030() { return activeItemStack; }
	public boolean method_6115() { return !activeItemStack.method_7960(); }
	// the use let go: the stack in use hears how much of its use time was left, and the use ends
	public void method_6075() { if (method_6115()) activeItemStack.method_7909().method_7840(activeItemStack, method_37908(), this, itemUseTimeLeft); activeItemStack = class_1799.field_8037; }
	public int method_6014() { return itemUseTimeLeft; }
	public int method_6048() { return method_6115() ? activeItemStack.method_7935() - itemUseTimeLeft : 0; }
	public void method_6005(double strength, double x, double z) { if (strength <= 0) return; class_243 v = method_18798(); class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength); method_18800(v.field_1352 / 2 - push.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - push.field_1350); }
	private class_2338 sleepingPosition;
	public void method_18403(class_2338 pos) { this.sleepingPosition = pos; method_18800(0, 0, 0); }
	// climbing: standing in a block of the climbable tag (a spectator never climbs)
	public boolean method_6101() { return !method_7325() && method_36601().method_26164(class_3481.field_22414); }
	private boolean fallFlying;
	public boolean method_6128() { return fallFlying; }
	public void method_6043() { class_243 v = method_18798(); method_18800(v.field_1352, method_6106(), v.field_1350); }
	public class_1306 method_6068() { return class_1306.field_6183; }
	protected float method_6106() { return 0.42F; }
	public class_1799 method_6079() { return method_5998(class_1268.field_5810); }
	private final java.util.Map<class_1304, class_1799> armorStacks = new java.util.EnumMap<>(class_1304.class);
	public class_1799 method_6118(class_1304 slot) { return armorStacks.getOrDefault(slot, class_1799.field_8037); }
	private final java.util.Map<class_1291, class_1293> activeStatusEffects = new java.util.HashMap<>();
	public boolean method_6059(class_1291 effect) { return activeStatusEffects.containsKey(effect); }
	public boolean method_6092(class_1293 effect) { activeStatusEffects.put(effect.method_5579(), effect); return true; }
	private final class_1283 damageTracker = new class_1283(this);
	public class_1283 method_6066() { return damageTracker; }
	public boolean method_6113() { return sleepingPosition != null; }
	public class_2338 sleepingPos() { return sleepingPosition; }
	private float field_6287;
	public void method_6125(float speed) { this.field_6287 = speed; }
	public float method_6029() { return field_6287; }
	protected float method_6120() { return 0.8F; }
	protected float method_49484() { return 0.02F; }
	public boolean method_6102() { return true; }
	protected float method_18802(float slipperiness) { return method_24828() ? method_6029() * (0.21600002F / (slipperiness * slipperiness * slipperiness)) : method_49484(); }
	// an open trapdoor over something climbable can be climbed
	protected boolean method_6077(class_2338 pos, class_2680 state) { return state.method_11654(class_2533.field_11631) && method_37908().method_8320(pos.method_10074()).method_26164(class_3481.field_22414); }
	protected boolean field_6282;
	private java.util.Optional<class_2338> field_22418 = java.util.Optional.empty();
	public void method_6025(float amount) { float health = method_6032(); if (health > 0.0F) method_6033(health + amount); }
}
