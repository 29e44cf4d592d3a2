// Stand-in for Minecraft's class_4002 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_4002 {
	class_1058 method_18138(int age, int maxAge);
	class_1058 method_18139(class_5819 random);
}
