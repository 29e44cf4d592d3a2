// Stand-in for Fabric API's QuadEmitter (host, not rebuilt): only named as an injector parameter type by this mod.
package net.fabricmc.fabric.api.renderer.v1.mesh;

public interface QuadEmitter {
}
