// Stand-in for Minecraft's class_5132 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5132 {
	private final java.util.Map<class_1320, Double> values;
	public class_5132(java.util.Map<class_1320, Double> values) { this.values = java.util.Map.copyOf(values); }
	java.util.Map<class_1320, Double> values() { return values; }
	public static class class_5133 {
		private final java.util.Map<class_1320, Double> values = new java.util.LinkedHashMap<>();
		/**
		 * Unlike Minecraft's builder, this one still accepts attributes after it has built a
		 * container.
		 */
		public class_5133 method_26868(class_1320 attribute, double baseValue) { values.put(attribute, baseValue); return this; }
		public class_5133 method_26867(class_1320 attribute) { return method_26868(attribute, attribute.method_6188()); }
		public class_5132 method_26866() { return new class_5132(values); }
	}
}
