// Stand-in for Minecraft's class_315 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_315 {
	public class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668, 87, "key.categories.movement");
	public class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, 32, "key.categories.movement");
	public class_304 field_1867 = new class_304("key.sprint", class_3675.class_307.field_1668, 341, "key.categories.movement");
	public class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
	public class_304 field_1907 = new class_304("key.playerlist", class_3675.class_307.field_1668, 258, "key.categories.multiplayer");
	/**
	 * Lists only these five bindings, while Minecraft's array holds every key binding.
	 */
	public class_304[] field_1839 = {field_1894, field_1903, field_1867, field_1886, field_1907};
	public boolean field_1842;
	public boolean field_1866;
	private class_5498 perspective = class_5498.field_26664;
	public class_5498 method_31044() { return perspective; }
	public static class_2561 method_41783(class_2561 prefix, class_2561 value) { return class_2561.method_43469("options.generic_value", prefix, value); }
	private final class_7172<Double> mouseSensitivity = new class_7172<>("options.sensitivity", class_7172.method_42399(), (text, value) -> text, class_7172.class_7177.field_37875, 0.5, value -> {});
	public class_7172<Double> method_42495() { return mouseSensitivity; }
	private final class_7172<Double> panoramaSpeed = new class_7172<>("options.accessibility.panorama_speed", class_7172.method_42399(), (text, value) -> text, class_7172.class_7177.field_37875, 1.0, value -> {});
	public class_7172<Double> method_45581() { return panoramaSpeed; }
	private final class_7172<Integer> fov = new class_7172<>("options.fov", class_7172.method_42399(), (text, value) -> text, new class_7172.class_7178<>() {}, 70, value -> {});
	// how much speed and effects change the fov (a scale, 1 = full)
	private final class_7172<Double> fovEffectScale = new class_7172<>("options.fovEffectScale", class_7172.method_42399(), (text, value) -> text, class_7172.class_7177.field_37875, 1.0, value -> {});
	public class_7172<Double> method_42454() { return fovEffectScale; }
	public class_7172<Integer> method_41808() { return fov; }
	private final class_7172<class_4061> attackIndicator = new class_7172<>("options.attackIndicator", class_7172.method_42399(), (text, value) -> text, new class_7172.class_7178<>() {}, class_4061.field_18152, value -> {});
	public class_7172<class_4061> method_42565() { return attackIndicator; }
	private final class_7172<Boolean> reducedDebugInfo = new class_7172<>("options.reducedDebugInfo", class_7172.method_42399(), (text, value) -> text, new class_7172.class_7178<>() {}, false, value -> {});
	public class_7172<Boolean> method_42442() { return reducedDebugInfo; }
	private final class_7172<Double> textBackgroundOpacity = new class_7172<>("options.accessibility.text_background_opacity", class_7172.method_42399(), (text, value) -> text, class_7172.class_7177.field_37875, 0.5, value -> {});
	private boolean backgroundForChatOnly = true;
	/**
	 * Always returns the fallback, since no member of this stub clears backgroundForChatOnly; in
	 * Minecraft it is an option the player can switch off.
	 */
	public float method_19343(float fallback) { return backgroundForChatOnly ? fallback : textBackgroundOpacity.method_41753().floatValue(); }
	public int method_19344(int fallbackColor) { return (int) (method_19343(fallbackColor / 255.0F) * 255.0F) << 24 & 0xFF000000; }
}
