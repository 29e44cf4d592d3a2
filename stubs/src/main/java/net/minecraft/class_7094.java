// Stand-in for Minecraft's class_7094 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7094 {
	private boolean running;
	private long updatedAt = Long.MAX_VALUE;
	private long timeRunning;
	public void method_41322(int age) { updatedAt = age * 1000L / 20L; timeRunning = 0L; running = true; }
	public void method_41325() { running = false; }
	public boolean method_41327() { return running; }
	// advances the running time to the animation progress (in ticks), scaled by the speed
	public void method_43686(float animationProgress, float speedMultiplier) {
		if (!running) { timeRunning = 0L; return; }
		long now = (long) (animationProgress * 1000.0F / 20.0F);
		timeRunning += (long) ((now - updatedAt) * speedMultiplier);
		updatedAt = now;
	}
}
