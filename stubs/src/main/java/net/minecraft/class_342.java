// Stand-in for Minecraft's class_342 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private int cursor;
	private boolean drawsBackground = true;
	private boolean editable = true;
	private int editableColor = 0xE0E0E0;
	private class_2561 placeholder;
	private int focusedTicks;
	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) { super(x, y, width, height, text); }
	public void method_1852(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; cursor = this.text.length(); }
	public String method_1882() { return text; }
	public int method_1881() { return cursor; }
	public void method_1880(int maxLength) { this.maxLength = maxLength; if (text.length() > maxLength) method_1852(text); }
	public void method_1858(boolean drawsBackground) { this.drawsBackground = drawsBackground; }
	public void method_1862(boolean visible) { this.field_22764 = visible; }
	public void method_1868(int color) { this.editableColor = color; }
	public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }
	public boolean method_1885() { return field_22764 && method_25370() && editable; }
	public void method_1865() { focusedTicks++; }
	private void write(String s) { int room = maxLength - text.length(); if (room <= 0) return; if (s.length() > room) s = s.substring(0, room); text = text.substring(0, cursor) + s + text.substring(cursor); cursor += s.length(); }
	@Override public boolean method_25400(char chr, int modifiers) { if (!method_1885() || chr < ' ' || chr == 127 || chr == 167) return false; write(Character.toString(chr)); return true; }
	/**
	 * Only single-character delete and cursor moves are handled: no selection, control-word jumps,
	 * copy or paste as in Minecraft's field, and no change listener fires.
	 */
	@Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (!method_1885()) return false;
		switch (keyCode) {
			case 259 -> { if (cursor > 0) { text = text.substring(0, cursor - 1) + text.substring(cursor); cursor--; } }
			case 261 -> { if (cursor < text.length()) text = text.substring(0, cursor) + text.substring(cursor + 1); }
			case 262 -> cursor = Math.min(text.length(), cursor + 1);
			case 263 -> cursor = Math.max(0, cursor - 1);
			case 268 -> cursor = 0;
			case 269 -> cursor = text.length();
			default -> { return false; }
		}
		return true;
	}
	/**
	 * A hit reports handled but leaves the cursor in place; Minecraft moves it to the clicked
	 * character.
	 */
	@Override public boolean method_25402(double mouseX, double mouseY, int button) { return field_22764 && method_25361(mouseX, mouseY); }
}
