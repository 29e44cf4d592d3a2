// Stand-in for Minecraft's class_2520 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// one NBT value; method_10707 gives an independent copy (compounds and lists copy deeply)
public interface class_2520 {
	String method_10714();
	class_2520 method_10707();
}
