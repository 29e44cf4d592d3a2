// Stand-in for Minecraft's class_6797 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_6797 {
	public abstract java.util.stream.Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos);
	public abstract class_6798<?> method_39615();
}
