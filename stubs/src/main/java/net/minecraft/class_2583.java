// Stand-in for Minecraft's class_2583 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2583 {
	public static final class_2583 field_24360 = new class_2583(null, null, null);
	private final class_124 formatting; private final Boolean italic; private final class_2568 hoverEvent;
	private class_2583(class_124 formatting, Boolean italic, class_2568 hoverEvent) { this.formatting = formatting; this.italic = italic; this.hoverEvent = hoverEvent; }
	/**
	 * Each call replaces the one stored formatting; Minecraft's Style merges it in as a color or a
	 * style flag and keeps earlier ones.
	 */
	public class_2583 method_10977(class_124 formatting) { return new class_2583(formatting, italic, hoverEvent); }
	public class_2583 method_10978(Boolean italic) { return new class_2583(formatting, italic, hoverEvent); }
	public class_2583 method_10949(class_2568 hoverEvent) { return new class_2583(formatting, italic, hoverEvent); }
}
