// Stand-in for Minecraft's class_5617 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5617<T extends class_1297> {
	class_897<T> method_32166(class_5618 context);
	public static class class_5618 {
		private final class_918 itemRenderer;
		public class_5618(class_918 itemRenderer) { this.itemRenderer = itemRenderer; }
		public class_918 method_32168() { return itemRenderer; }
		// the root part built from the model data registered for the layer
		public class_630 method_32167(class_5601 layer) {
			net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry.TexturedModelDataProvider provider = net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry.get(layer);
			if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
			return provider.createModelData().method_32109();
		}
	}
}
