// Stand-in for Fabric API's VanillaModelEncoder (host, not rebuilt): a mixin target only; no member is called from Java.
package net.fabricmc.fabric.impl.renderer;

public class VanillaModelEncoder {
}
