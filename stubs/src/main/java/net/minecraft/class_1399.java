// Stand-in for Minecraft's class_1399 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1399 extends class_1405 {
	private final Class<?>[] noRevengeTypes;
	public class_1399(class_1314 mob, Class<?>... noRevengeTypes) { super(mob, true); this.noRevengeTypes = noRevengeTypes; method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18408)); }
	/**
	 * Any living attacker starts revenge here, whereas Minecraft reacts only to a hit newer than
	 * the last one it answered.
	 */
	@Override public boolean method_6264() {
		class_1309 attacker = field_6660.method_6065();
		if (attacker == null || !attacker.method_5805()) return false;
		for (Class<?> c : noRevengeTypes) if (c.isInstance(attacker)) return false;
		return true;
	}
	@Override public void method_6269() { field_6664 = field_6660.method_6065(); field_6660.method_5980(field_6664); super.method_6269(); }
}
