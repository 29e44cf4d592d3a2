// Stand-in for Minecraft's class_2828 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2828 implements class_2596<class_2792> {
	protected final float yaw, pitch;
	protected final boolean onGround;
	protected class_2828(float yaw, float pitch, boolean onGround) { this.yaw = yaw; this.pitch = pitch; this.onGround = onGround; }
	public static class class_2831 extends class_2828 {
		public class_2831(float yaw, float pitch, boolean onGround) { super(yaw, pitch, onGround); }
	}
}
