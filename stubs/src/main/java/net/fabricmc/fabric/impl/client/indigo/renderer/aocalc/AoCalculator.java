// Stand-in for Fabric API's indigo AoCalculator (host, not rebuilt): a mixin target only; no member is called from Java.
package net.fabricmc.fabric.impl.client.indigo.renderer.aocalc;

public class AoCalculator {
}
