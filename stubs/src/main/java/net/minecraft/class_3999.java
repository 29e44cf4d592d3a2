// Stand-in for Minecraft's class_3999 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// how a group of particles is drawn; drawing does nothing in the stand-in
public interface class_3999 {
	class_3999 field_17828 = new class_3999() {};
	class_3999 field_17829 = new class_3999() {};
	class_3999 field_17830 = new class_3999() {};
	default void method_18130(class_287 builder, class_1060 textureManager) {}
	default void method_18131(class_289 tessellator) {}
}
