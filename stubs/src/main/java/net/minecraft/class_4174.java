// Stand-in for Minecraft's class_4174 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4174 {
	private final int hunger;
	private final float saturationModifier;
	private final boolean alwaysEdible;
	class_4174(int hunger, float saturationModifier, boolean alwaysEdible) { this.hunger = hunger; this.saturationModifier = saturationModifier; this.alwaysEdible = alwaysEdible; }

	public static class class_4175 {
		private int hunger;
		private float saturationModifier;
		private boolean alwaysEdible;
		public class_4175 method_19238(int hunger) { this.hunger = hunger; return this; }
		public class_4175 method_19237(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }
		public class_4175 method_19240() { this.alwaysEdible = true; return this; }
		public class_4174 method_19242() { return new class_4174(hunger, saturationModifier, alwaysEdible); }
	}
}
