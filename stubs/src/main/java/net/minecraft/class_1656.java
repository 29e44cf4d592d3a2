// Stand-in for Minecraft's class_1656 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1656 {
	public boolean field_7479;
	public boolean field_7476 = true;
	public boolean field_7478;
	public boolean field_7477;
}
