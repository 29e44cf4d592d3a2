// Stand-in for Minecraft's class_500 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_500 extends class_437 {
	private final class_437 parent;
	public class_500(class_437 parent) { super(class_2561.method_43470("Multiplayer")); this.parent = parent; }
}
