// Stand-in for Minecraft's class_8109 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_8109 {
	/**
	 * This skips the host's lookup of the damage type in its registry and passes on only the key's
	 * path.
	 */
	public class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) { return new class_1282(key.method_29177().method_12832(), attacker, attacker); }
	public class_1282 method_48830(class_1309 attacker) { return new class_1282("mob", attacker, attacker); }
	public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker, attacker); }
	public class_1282 method_48811(class_1297 source, class_1297 attacker) { return new class_1282("thrown", source, attacker); }
	public class_1282 method_48799(class_1297 source, class_1297 attacker) { return new class_1282("trident", source, attacker); }
}
