// Stand-in for Minecraft's class_2794 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2794 {
	protected final class_1966 field_24746;
	public class_2794(class_1966 biomeSource) { this.field_24746 = biomeSource; }
	protected abstract com.mojang.serialization.Codec<? extends class_2794> method_28506();
	public class_1966 method_12098() { return field_24746; }
	public abstract void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep);
	public abstract void method_12110(class_3233 region, class_5138 structureAccessor, class_7138 noiseConfig, class_2791 chunk);
	public java.util.concurrent.CompletableFuture<class_2791> method_38275(java.util.concurrent.Executor executor, class_7138 noiseConfig, class_6748 blender, class_5138 structureAccessor, class_2791 chunk) {
		chunk.method_38257(method_12098(), noiseConfig.method_42371());
		return java.util.concurrent.CompletableFuture.completedFuture(chunk);
	}
	public abstract void method_12107(class_3233 region);
	public abstract int method_12104();
	public abstract java.util.concurrent.CompletableFuture<class_2791> method_12088(java.util.concurrent.Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk);
	// places the features the chunk's biomes list; the stand-in's biomes list none
	public void method_12102(class_5281 world, class_2791 chunk, class_5138 structureAccessor) { }
	public abstract int method_16398();
	public abstract int method_33730();
	public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);
	public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);
	public abstract void method_40450(java.util.List<String> text, class_7138 noiseConfig, class_2338 pos);
}
