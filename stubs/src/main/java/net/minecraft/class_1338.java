// Stand-in for Minecraft's class_1338 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1338<T extends class_1309> extends class_1352 {
	protected final class_1314 field_6391;
	private final double slowSpeed;
	private final double fastSpeed;
	protected T field_6390;
	protected final float field_6386;
	protected class_11 field_6387;
	protected final class_1408 field_6394;
	protected final Class<T> field_6392;
	protected final java.util.function.Predicate<class_1309> field_6393;
	protected final java.util.function.Predicate<class_1309> field_6388;
	/**
	 * By default this stub counts every entity, while the host's matching constructor leaves out
	 * players in creative or spectator mode.
	 */
	public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed) { this(mob, fleeFromType, e -> true, distance, slowSpeed, fastSpeed, e -> true); }
	public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed, java.util.function.Predicate<class_1309> inclusionSelector) { this(mob, fleeFromType, e -> true, distance, slowSpeed, fastSpeed, inclusionSelector); }
	public class_1338(class_1314 mob, Class<T> fleeFromType, java.util.function.Predicate<class_1309> extraInclusionSelector, float distance, double slowSpeed, double fastSpeed, java.util.function.Predicate<class_1309> inclusionSelector) {
		this.field_6391 = mob; this.field_6392 = fleeFromType; this.field_6393 = extraInclusionSelector; this.field_6386 = distance;
		this.slowSpeed = slowSpeed; this.fastSpeed = fastSpeed; this.field_6388 = inclusionSelector; this.field_6394 = mob.method_5942();
		method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405));
	}
	// the nearest matching entity within the distance, and a path to a spot that leads away from it
	@Override public boolean method_6264() {
		field_6390 = null; double best = (double) field_6386 * field_6386;
		// The host also needs the mob to see the entity; this stub takes the nearest one in the
		// box whether it is in sight or not.
		for (T e : field_6391.method_37908().method_8390(field_6392, field_6391.method_5829().method_1009(field_6386, 3.0, field_6386), e -> e != field_6391 && field_6388.test(e) && field_6393.test(e))) {
			double d = field_6391.method_5858(e);
			if (d <= best) { best = d; field_6390 = e; }
		}
		if (field_6390 == null) return false;
		class_243 away = class_5532.method_31511(field_6391, 16, 7, field_6390.method_19538());
		if (away == null || field_6390.method_5707(away) < field_6390.method_5858(field_6391)) return false;
		field_6387 = field_6394.method_6352(away.field_1352, away.field_1351, away.field_1350, 0);
		return field_6387 != null;
	}
	@Override public boolean method_6266() { return !field_6394.method_6357(); }
	@Override public void method_6269() { field_6394.method_6334(field_6387, slowSpeed); }
	@Override public void method_6270() { field_6390 = null; }
	@Override public void method_6268() { field_6391.method_5942().field_6668 = field_6391.method_5858(field_6390) < 49.0 ? fastSpeed : slowSpeed; }
}
