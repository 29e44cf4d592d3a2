// Stand-in for Minecraft's class_339 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
	private int x, y;
	protected int field_22758;
	protected int field_22759;
	private class_2561 message;
	private boolean focused;
	public boolean field_22764 = true;
	public class_339(int x, int y, int width, int height, class_2561 message) { this.x = x; this.y = y; this.field_22758 = width; this.field_22759 = height; this.message = message; }
	public int method_46426() { return x; }
	public int method_46427() { return y; }
	public int method_25368() { return field_22758; }
	public int method_25364() { return field_22759; }
	@Override public boolean method_25370() { return focused; }
	@Override public void method_25365(boolean focused) { this.focused = focused; }
	protected boolean method_25361(double mouseX, double mouseY) { return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759; }
	@Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
	/**
	 * There is no active flag and no click sound here, unlike Minecraft; button 0 inside the
	 * visible bounds just calls the click handler.
	 */
	@Override public boolean method_25402(double mouseX, double mouseY, int button) { if (button == 0 && method_25361(mouseX, mouseY)) { method_25348(mouseX, mouseY); return true; } return false; }
	public void method_25348(double mouseX, double mouseY) {}
}
