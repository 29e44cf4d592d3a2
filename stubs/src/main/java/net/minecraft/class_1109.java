// Stand-in for Minecraft's class_1109 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1109 extends class_1102 {
	public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat, int repeatDelay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
		super(sound, category, random); this.field_5442 = volume; this.field_5441 = pitch; this.field_5446 = repeat; this.field_5451 = repeatDelay; this.attenuation = attenuation; this.field_5439 = x; this.field_5450 = y; this.field_5449 = z; this.relative = relative;
	}
	public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat, int repeatDelay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
		this(class_3414.method_47908(id), category, volume, pitch, random, repeat, repeatDelay, attenuation, x, y, z, relative);
	}
	public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) { return new class_1109(sound.comp_349(), class_3419.field_15250, 0.25F, pitch, class_1113.method_43221(), false, 0, class_1113.class_1114.field_5476, 0, 0, 0, true); }
}
