// Stand-in for Minecraft's class_3215 (host, not rebuilt): a server world's chunk manager; only the members this mod calls.
package net.minecraft;

public class class_3215 {
	private final class_2794 generator;

	/** The stand-in generates no terrain, so its worlds are given no generator (null). */
	public class_3215(class_2794 generator) { this.generator = generator; }

	public class_2794 method_12129() { return generator; }
}
