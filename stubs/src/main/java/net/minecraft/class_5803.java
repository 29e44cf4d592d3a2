// Stand-in for Minecraft's class_5803 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5803 {
	class_265 field_28687 = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);
	class_2746 field_28688 = class_2746.method_11825("berries");
}
