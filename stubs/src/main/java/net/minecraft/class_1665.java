// Stand-in for Minecraft's class_1665 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

/**
 * Flies and sticks like Minecraft's class, but never pierces or turns to face its motion.
 */
public abstract class class_1665 extends class_1676 {
	public void method_7439(boolean critical) { this.critical = critical; }
	public boolean field_7588;
	public int field_7576;
	public class_1666 field_7572 = class_1666.field_7592;
	private boolean noClip;
	private int life;
	private double damage = 2.0;
	protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }
	protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
		this(type, world);
		method_7432(owner);
		method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
		if (owner instanceof class_1657) field_7572 = class_1666.field_7593;
	}
	protected abstract class_1799 method_7445();
	public boolean method_7441() { return noClip; }
	public void method_7433(boolean noClip) { this.noClip = noClip; field_5960 = noClip; }
	/**
	 * Gives no sound, so block hits are silent; Minecraft's gives the arrow hit sound.
	 */
	protected class_3414 method_7440() { return null; }
	protected float method_7436() { return 0.6F; }
	protected void method_7450(class_1309 target) {}
	// a living entity the segment passes through (not the owner), nearest the start
	protected class_3966 method_7434(class_243 currentPosition, class_243 nextPosition) {
		class_3966 best = null; double bestD = Double.MAX_VALUE;
		for (class_1297 e : method_37908().method_8335(this, method_5829().method_18804(nextPosition.method_1020(currentPosition)).method_1014(1.0))) {
			if (!method_26958(e) || e == method_24921()) continue;
			java.util.Optional<class_243> at = e.method_5829().method_1014(0.3).method_992(currentPosition, nextPosition);
			if (at.isPresent() && currentPosition.method_1025(at.get()) < bestD) { bestD = currentPosition.method_1025(at.get()); best = new class_3966(e, at.get()); }
		}
		return best;
	}
	@Override protected void method_7454(class_3966 entityHitResult) {
		class_1297 target = entityHitResult.method_17782();
		// Deals flat damage, where Minecraft's scales it by speed and adds a critical bonus, and
		// is removed even when the hit fails, where Minecraft's bounces back.
		if (target.method_5643(method_48923().method_48811(this, method_24921() == null ? this : method_24921()), (float) damage) && target instanceof class_1309 living) method_7450(living);
		method_31472();
	}
	@Override protected void method_24920(class_3965 blockHitResult) {
		class_243 at = blockHitResult.method_17784();
		method_5814(at.field_1352, at.field_1351, at.field_1350);
		method_18799(class_243.field_1353);
		field_7588 = true;
		field_7576 = 7;
		class_3414 sound = method_7440();
		if (sound != null) method_5783(sound, 1.0F, 1.2F / (field_5974.method_43057() * 0.2F + 0.9F));
	}
	protected boolean method_34713(class_1657 player) {
		return switch (field_7572) {
			case field_7593 -> player.method_31548().method_7394(method_7445());
			case field_7594 -> player.method_7337();
			default -> false;
		};
	}
	@Override public void method_5694(class_1657 player) {
		if (!method_37908().field_9236 && (field_7588 || noClip) && field_7576 <= 0 && method_34713(player)) method_31472();
	}
	// lies for 1200 ticks once in the ground
	public void method_7446() { if (++life >= 1200) method_31472(); }
	// flies: the first block or entity on the way is hit, then it moves on, slowed by drag and pulled down
	@Override public void method_5773() {
		super.method_5773();
		if (field_7576 > 0) field_7576--;
		// Stays stuck even once its block is gone, unlike Minecraft's.
		if (field_7588 && !noClip) { method_7446(); return; }
		class_243 pos = method_19538(), next = pos.method_1019(method_18798());
		class_239 hit = null;
		if (!noClip) {
			class_3965 block = method_37908().method_17742(new class_3959(pos, next, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
			if (block.method_17783() != class_239.class_240.field_1333) { hit = block; next = block.method_17784(); }
			class_3966 entity = method_7434(pos, next);
			if (entity != null) hit = entity;
		}
		if (hit != null) { method_7488(hit); if (method_31481() || field_7588) return; }
		class_243 v = method_18798();
		method_5814(pos.field_1352 + v.field_1352, pos.field_1351 + v.field_1351, pos.field_1350 + v.field_1350);
		v = v.method_1021(method_5799() ? method_7436() : 0.99F);
		if (!method_5740() && !noClip) v = v.method_1031(0.0, -0.05, 0.0);
		method_18799(v);
	}
	public enum class_1666 {
		field_7592, field_7593, field_7594;
	}
	private boolean critical;
	public boolean method_7443() { return critical; }
}
