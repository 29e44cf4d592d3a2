// Stand-in for Minecraft's class_6017 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_6017 {
	// a constant provider is written as its plain int
	private static final com.mojang.serialization.Codec<class_6017> CODEC = com.mojang.serialization.Codec.INT.flatXmap(i -> com.mojang.serialization.DataResult.success(class_6016.method_34998(i)),
		p -> p instanceof class_6016 c ? com.mojang.serialization.DataResult.success(c.method_35008(null)) : com.mojang.serialization.DataResult.error("Only constant int providers are written: " + p));
	/**
	 * Reads only plain ints, as constants, while the game also reads typed providers such as
	 * uniform ones.
	 */
	public static com.mojang.serialization.Codec<class_6017> method_35004(int min, int max) {
		return CODEC.flatXmap(p -> check(p, min, max), p -> check(p, min, max));
	}
	private static com.mojang.serialization.DataResult<class_6017> check(class_6017 p, int min, int max) {
		return p.method_35009() >= min && p.method_35011() <= max ? com.mojang.serialization.DataResult.success(p)
			: com.mojang.serialization.DataResult.error("Value provider " + p + " outside of range [" + min + ":" + max + "]");
	}
	public abstract int method_35008(class_5819 random);
	public abstract int method_35009();
	public abstract int method_35011();
}
