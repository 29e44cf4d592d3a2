// Stand-in for Minecraft's class_1301 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public final class class_1301 {
	public static final java.util.function.Predicate<class_1297> field_6154 = class_1297::method_5805;
	// entities that are neither the given entity's vehicle nor riding it
	public static java.util.function.Predicate<class_1297> method_5913(class_1297 entity) { return e -> e.method_5854() != entity && entity.method_5854() != e; }
}
