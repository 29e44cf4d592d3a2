// Stand-in for Minecraft's class_4051 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4051 {
	private double baseMaxDistance = -1.0;
	private java.util.function.Predicate<class_1309> predicate;
	public static class_4051 method_36626() { return new class_4051(); }
	public class_4051 method_18418(double baseMaxDistance) { this.baseMaxDistance = baseMaxDistance; return this; }
	public class_4051 method_18420(java.util.function.Predicate<class_1309> predicate) { this.predicate = predicate; return this; }
	// the target is alive, passes the predicate and is within the distance (if one is set)
	public boolean method_18419(class_1309 tester, class_1309 target) {
		if (tester == target || !target.method_5805() || target.method_7325()) return false;
		if (predicate != null && !predicate.test(target)) return false;
		return baseMaxDistance < 0 || tester == null || tester.method_5858(target) <= baseMaxDistance * baseMaxDistance;
	}
}
