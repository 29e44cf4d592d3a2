// Stand-in for Fabric API's indigo TerrainRenderContext (host, not rebuilt): a mixin target only; no member is called from Java.
package net.fabricmc.fabric.impl.client.indigo.renderer.render;

public class TerrainRenderContext extends AbstractBlockRenderContext {
}
