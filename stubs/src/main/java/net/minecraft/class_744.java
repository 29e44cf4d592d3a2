// Stand-in for Minecraft's class_744 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_744 {
	public float field_3905; // forward
	public float field_3907; // sideways
	public boolean field_3904;
	// the host's keyboard input, read each tick from the keys held: forward is W less S, sideways A less D (left is positive)
	public void tick() { field_3905 = held(87) - held(83); field_3907 = held(65) - held(68); }
	private static float held(int key) { return class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), key) ? 1.0F : 0.0F; }
}
