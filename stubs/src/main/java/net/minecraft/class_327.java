// Stand-in for Minecraft's class_327 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_327 {
	// no font is loaded here: every glyph advances 6 pixels, lines are 9 high
	public final int field_2000 = 9;
	public int method_1727(String text) { return text == null ? 0 : text.length() * 6; }
	public int method_27525(class_2561 text) { return method_1727(text.getString()); }
	public int method_30880(class_5481 text) { return method_1727(text.toString()); }
	/** Word-wraps the text's string to lines at most width wide. */
	public java.util.List<class_5481> method_1728(class_2561 text, int width) {
		java.util.List<class_5481> lines = new java.util.ArrayList<>();
		StringBuilder line = new StringBuilder();
		for (String word : text.getString().split(" ")) {
			if (line.length() > 0 && method_1727(line + " " + word) > width) { lines.add(new class_5481(line.toString())); line.setLength(0); }
			if (line.length() > 0) line.append(' ');
			line.append(word);
		}
		lines.add(new class_5481(line.toString()));
		return lines;
	}
	/** Drawing does nothing. */
	public void method_37296(class_5481 text, float x, float y, int color, int outlineColor, org.joml.Matrix4f matrix, class_4597 vertexConsumers, int light) {}
	/** Drawing does nothing; answers the x after the text. */
	public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, org.joml.Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) { return (int) x + method_27525(text); }
	public enum class_6415 {
		field_33993, field_33994, field_33995
	}
}
