// Stand-in for Minecraft's class_312 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_312 {
	private double x, y;
	public double method_1603() { return x; }
	public double method_1604() { return y; }
	// the cursor moved (the stand-in's window is as large as its scaled size)
	public void moveTo(double x, double y) { this.x = x; this.y = y; }
	private final class_310 field_1779;
	public class_312(class_310 client) { this.field_1779 = client; }
}
