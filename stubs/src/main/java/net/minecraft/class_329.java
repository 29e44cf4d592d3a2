// Stand-in for Minecraft's class_329 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_329 {
	private class_2561 title;
	private class_2561 subtitle;
	private int titleFadeInTicks;
	private int titleStayTicks;
	private int titleFadeOutTicks;
	// chat, overlay and title text the HUD shows go here too (the launcher prints them)
	public java.util.function.Consumer<class_2561> shown = text -> {};
	public void method_34004(class_2561 title) { this.title = title; shown.accept(title); }
	public void method_34002(class_2561 subtitle) { this.subtitle = subtitle; shown.accept(subtitle); }
	public void method_34001(int fadeInTicks, int stayTicks, int fadeOutTicks) { this.titleFadeInTicks = fadeInTicks; this.titleStayTicks = stayTicks; this.titleFadeOutTicks = fadeOutTicks; }
	private class_1799 field_2031 = class_1799.field_8037;
	private int field_2040;
	// drawing does nothing in the stand-in
	private void method_37298(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex, float maxHealth, int lastHealth, int health, int absorption, boolean blinking) {}
	private void method_19346(class_332 context, class_327 textRenderer, int yOffset, int width, int color) {}
}
