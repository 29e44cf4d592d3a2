// Stand-in for Minecraft's class_5138 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5138 {
	private final boolean generateStructures;
	public class_5138(boolean generateStructures) { this.generateStructures = generateStructures; }
	public boolean method_27834() { return generateStructures; }
}
