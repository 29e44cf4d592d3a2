// Stand-in for Minecraft's class_5539 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5539 {
	int method_31607();
	int method_31605();
	default int method_31600() { return method_31607() + method_31605(); }
}
