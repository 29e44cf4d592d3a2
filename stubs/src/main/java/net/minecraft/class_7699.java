// Stand-in for Minecraft's class_7699 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public final class class_7699 {
	private final java.util.Set<String> flags;
	public class_7699(java.util.Set<String> flags) { this.flags = java.util.Set.copyOf(flags); }
}
