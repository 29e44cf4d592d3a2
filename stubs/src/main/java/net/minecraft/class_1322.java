// Stand-in for Minecraft's class_1322 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1322 {
	private final java.util.UUID id;
	private final String name;
	final double value;
	private final class_1323 operation;
	public class_1322(java.util.UUID id, String name, double value, class_1323 operation) { this.id = id; this.name = name; this.value = value; this.operation = operation; }
	public enum class_1323 {
		field_6328;
	}
}
