// Stand-in for Minecraft's class_3746 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_3746 {
	boolean method_16358(class_2338 pos, java.util.function.Predicate<class_2680> state);
}
