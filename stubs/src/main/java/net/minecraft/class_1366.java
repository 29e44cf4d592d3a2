// Stand-in for Minecraft's class_1366 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1366 extends class_1352 {
	protected final class_1314 field_6503;
	private final double speed;
	private final boolean pauseWhenMobIdle;
	private int cooldown;
	/**
	 * pauseWhenMobIdle is stored but never read in this stub; Minecraft's goal uses it to decide
	 * whether to keep chasing.
	 */
	public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) { this.field_6503 = mob; this.speed = speed; this.pauseWhenMobIdle = pauseWhenMobIdle; method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406)); }
	@Override public boolean method_6264() { class_1309 t = field_6503.method_5968(); return t != null && t.method_5805(); }
	/**
	 * Only spectators end the chase here, while Minecraft's goal also gives up on a creative-mode
	 * player.
	 */
	@Override public boolean method_6266() { class_1309 t = field_6503.method_5968(); return t != null && t.method_5805() && !t.method_7325(); }
	@Override public void method_6269() { field_6503.method_5942().method_6335(field_6503.method_5968(), speed); field_6503.method_19540(true); cooldown = 0; }
	@Override public void method_6270() { field_6503.method_19540(false); field_6503.method_5942().method_6340(); }
	// chases the target and strikes whenever it is in reach
	@Override public void method_6268() {
		class_1309 t = field_6503.method_5968();
		if (t == null) return;
		field_6503.method_5988().method_20248(t.method_23317(), t.method_23320(), t.method_23321());
		field_6503.method_5942().method_6335(t, speed);
		cooldown = Math.max(cooldown - 1, 0);
		method_6288(t, field_6503.method_5858(t));
	}
	protected void method_6288(class_1309 target, double squaredDistance) {
		if (squaredDistance <= method_6289(target) && cooldown <= 0) { cooldown = method_38847(20); field_6503.method_6104(class_1268.field_5808); field_6503.method_6121(target); }
	}
	// reach: twice the mob's width, squared, plus the target's width
	protected double method_6289(class_1309 target) { double w = field_6503.method_5829().field_1320 - field_6503.method_5829().field_1323; return w * 2.0 * w * 2.0 + (target.method_5829().field_1320 - target.method_5829().field_1323); }
}
