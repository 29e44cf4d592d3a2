// Stand-in for Minecraft's class_761 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// the flashlight schedules rebuilds through its accessor mixin, which the host would join to this class
public class class_761 implements falcon.avis.mixin.flashlight.WorldRenderAccessor {
	/** The stand-in world has no light engine: every position is fully lit. */
	public static int method_23794(class_1920 world, class_2338 pos) { return class_765.method_23687(15, 15); }
	// drawing does nothing in the stand-in
	private void method_3251(class_1921 renderLayer, class_4587 matrices, double cameraX, double cameraY, double cameraZ, org.joml.Matrix4f positionMatrix) {}
	// drawing does nothing in the stand-in, so a rebuild has nothing to redraw
	public void invokeScheduleChunkRender(int x, int y, int z, boolean important) {}
	private final class_310 field_4088;
	public class_761(class_310 client) { this.field_4088 = client; }
}
