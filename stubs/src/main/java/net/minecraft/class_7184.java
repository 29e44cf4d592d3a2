// Stand-in for Minecraft's class_7184 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7184 {
	private final float lengthInSeconds;
	private final boolean looping;
	private class_7184(float lengthInSeconds, boolean looping) { this.lengthInSeconds = lengthInSeconds; this.looping = looping; }
	public static class class_7185 {
		private final float lengthInSeconds;
		private boolean looping;
		private class_7185(float lengthInSeconds) { this.lengthInSeconds = lengthInSeconds; }
		public static class_7185 method_41818(float lengthInSeconds) { return new class_7185(lengthInSeconds); }
		public class_7185 method_41817() { this.looping = true; return this; }
		/**
		 * This builds an animation with no bone keyframes, while the host's builder keeps the ones
		 * added to it.
		 */
		public class_7184 method_41821() { return new class_7184(lengthInSeconds, looping); }
	}
}
