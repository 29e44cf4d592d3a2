// Stand-in for Minecraft's class_7138 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7138 {
	private final class_6544.class_6552 sampler;
	public class_7138(class_6544.class_6552 sampler) { this.sampler = sampler; }
	public class_6544.class_6552 method_42371() { return sampler; }
}
