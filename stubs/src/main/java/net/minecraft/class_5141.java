// Stand-in for Minecraft's class_5141 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_5141 {
	protected final int baseHeight;
	protected final int firstRandomHeight;
	protected final int secondRandomHeight;
	public class_5141(int baseHeight, int firstRandomHeight, int secondRandomHeight) { this.baseHeight = baseHeight; this.firstRandomHeight = firstRandomHeight; this.secondRandomHeight = secondRandomHeight; }
	protected static <P extends class_5141> com.mojang.serialization.codecs.RecordCodecBuilder.P3<P, Integer, Integer, Integer> method_28904(com.mojang.serialization.codecs.RecordCodecBuilder.Instance<P> instance) {
		return instance.group(
			com.mojang.serialization.Codec.intRange(0, 32).fieldOf("base_height").forGetter(p -> ((class_5141) p).baseHeight),
			com.mojang.serialization.Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter(p -> ((class_5141) p).firstRandomHeight),
			com.mojang.serialization.Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter(p -> ((class_5141) p).secondRandomHeight));
	}
	protected abstract class_5142<?> method_28903();
	public abstract java.util.List<class_4647.class_5208> method_26991(class_3746 world, java.util.function.BiConsumer<class_2338, class_2680> replacer, class_5819 random, int height, class_2338 startPos, class_4643 config);
}
