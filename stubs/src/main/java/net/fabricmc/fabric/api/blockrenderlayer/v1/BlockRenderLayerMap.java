// Stand-in for Fabric API's BlockRenderLayerMap (host, not rebuilt): keeps the render layer chosen for each block.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

public final class BlockRenderLayerMap {
	public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();
	private final Map<class_2248, class_1921> blockLayers = new ConcurrentHashMap<>();

	private BlockRenderLayerMap() {}

	public void putBlock(class_2248 block, class_1921 renderLayer) { blockLayers.put(block, renderLayer); }
}
