// Stand-in for Minecraft's class_332 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_332 {
	// drawing does nothing here; the context keeps its size, matrix stack and, in draw order, the text it was asked to draw
	public final java.util.List<String> text = new java.util.ArrayList<>();
	private final int scaledWidth, scaledHeight;
	private final class_4587 matrices = new class_4587();
	/**
	 * The size is fixed here when the context is built, whereas Minecraft's context reads the
	 * window's current scaled size each time it is asked.
	 */
	public class_332(int scaledWidth, int scaledHeight) { this.scaledWidth = scaledWidth; this.scaledHeight = scaledHeight; }
	public class_4587 method_51448() { return matrices; }
	public int method_51421() { return scaledWidth; }
	public int method_51443() { return scaledHeight; }
	public void method_25294(int x1, int y1, int x2, int y2, int color) {}
	public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {}
	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
	public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {}
	public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) { this.text.add(text); return x + textRenderer.method_1727(text); }
	public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) { this.text.add(text.getString()); return x + textRenderer.method_27525(text); }
	public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) { return method_51439(textRenderer, text, x, y, color, true); }
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) { method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color); }
	public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) { method_51433(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color, true); }
	public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) { this.text.add(text.getString()); }
	public void method_51434(class_327 textRenderer, java.util.List<class_2561> text, int x, int y) { text.forEach(line -> this.text.add(line.getString())); }
	/**
	 * The optional data is ignored, so only the text lines are recorded; in Minecraft that data
	 * adds a further tooltip component after the first line.
	 */
	public void method_51437(class_327 textRenderer, java.util.List<class_2561> text, java.util.Optional<class_5632> data, int x, int y) { method_51434(textRenderer, text, x, y); }
	public void method_51427(class_1799 stack, int x, int y) {}
	public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {}
	public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {}
}
