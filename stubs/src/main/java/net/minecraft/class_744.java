// Stand-in for Minecraft's class_744 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_744 {
	public float field_3905;
	public float field_3907;
	public boolean field_3904;
}
