// Stand-in for Minecraft's class_1283 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1283 {
	private final class_1309 entity;
	public class_1283(class_1309 entity) { this.entity = entity; }
	// the stand-in records no damage history, so every death reads as the generic one
	public class_2561 method_5548() { return class_2561.method_43469("death.attack.generic", entity.method_5476()); }
}
