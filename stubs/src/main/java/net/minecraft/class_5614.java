// Stand-in for Minecraft's class_5614 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
	class_827<T> create(class_5615 ctx);
	public static class class_5615 {
		// the root part built from the model data registered for the layer
		public class_630 method_32140(class_5601 layer) {
			net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry.TexturedModelDataProvider provider = net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry.get(layer);
			if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
			return provider.createModelData().method_32109();
		}
	}
}
