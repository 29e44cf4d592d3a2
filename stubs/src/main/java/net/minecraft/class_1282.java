// Stand-in for Minecraft's class_1282 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1282 {
	private final String name;
	private final class_1297 source;
	private final class_1297 field_42292;
	// the stand-in's own form of a damage source: a type name, the direct source and the attacker
	public class_1282(String name, class_1297 source, class_1297 attacker) { this.name = name; this.source = source; this.field_42292 = attacker; }
	// a damage source of a registered damage type is named by the type's id path
	public class_1282(class_6880<class_8110> type) { this(type.method_40230().map(key -> key.method_29177().method_12832()).orElse("generic"), null, null); }
	public class_1297 method_5529() { return field_42292; }
	public String method_5525() { return name; }
	public boolean method_49708(class_5321<class_8110> typeKey) { return typeKey.method_29177().method_12832().equals(method_5525()); }
}
