// Stand-in for Minecraft's class_437 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_437 implements class_364, class_4068 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	private final java.util.List<class_364> children = new java.util.ArrayList<>();
	private final java.util.List<class_4068> drawables = new java.util.ArrayList<>();
	private class_364 focused;
	protected class_437(class_2561 title) { this.field_22785 = title; }
	public final void method_25423(class_310 client, int width, int height) { this.field_22787 = client; this.field_22793 = client.field_1772; this.field_22789 = width; this.field_22790 = height; method_37067(); method_25426(); }
	protected void method_25426() {}
	public void method_25393() {}
	public boolean method_25421() { return true; }
	public boolean method_25422() { return true; }
	public void method_25419() { field_22787.method_1507(null); }
	/**
	 * Draws nothing here, where Minecraft draws the background.
	 */
	public void method_25420(class_332 context) {}
	@Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta); }
	protected <T extends class_364 & class_4068> T method_37063(T drawableElement) { drawables.add(drawableElement); children.add(drawableElement); return drawableElement; }
	protected <T extends class_364> T method_25429(T child) { children.add(child); return child; }
	protected void method_37067() { children.clear(); drawables.clear(); focused = null; }
	// either shift key held
	public static boolean method_25442() { long window = class_310.method_1551().method_22683().method_4490(); return class_3675.method_15987(window, 340) || class_3675.method_15987(window, 344); }
	public static java.util.List<class_2561> method_25408(class_310 client, class_1799 stack) { return stack.method_7950(client.field_1724, class_1836.field_41070); }
	public void method_25395(class_364 child) { if (focused != null && focused != child) focused.method_25365(false); if (child != null) child.method_25365(true); focused = child; }
	@Override public void method_25365(boolean focused) {}
	@Override public boolean method_25370() { return false; }
	@Override public boolean method_25402(double mouseX, double mouseY, int button) { for (class_364 child : children) if (child.method_25402(mouseX, mouseY, button)) { method_25395(child); return true; } return false; }
	/**
	 * Release goes to the focused child here; Minecraft sends it to the child under the cursor.
	 */
	@Override public boolean method_25406(double mouseX, double mouseY, int button) { return focused != null && focused.method_25406(mouseX, mouseY, button); }
	@Override public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { return focused != null && focused.method_25403(mouseX, mouseY, button, deltaX, deltaY); }
	/**
	 * Every child is offered the scroll in turn here; Minecraft offers it only to the child under
	 * the cursor.
	 */
	@Override public boolean method_25401(double mouseX, double mouseY, double amount) { for (class_364 child : children) if (child.method_25401(mouseX, mouseY, amount)) return true; return false; }
	/**
	 * No Tab or arrow-key focus moves here, unlike Minecraft.
	 */
	@Override public boolean method_25404(int keyCode, int scanCode, int modifiers) { if (keyCode == 256 && method_25422()) { method_25419(); return true; } return focused != null && focused.method_25404(keyCode, scanCode, modifiers); }
	@Override public boolean method_25400(char chr, int modifiers) { return focused != null && focused.method_25400(chr, modifiers); }
}
