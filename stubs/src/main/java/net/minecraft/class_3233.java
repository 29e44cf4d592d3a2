// Stand-in for Minecraft's class_3233 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// the host builds a region around the chunk being decorated; the stand-in never generates worlds itself
public abstract class class_3233 implements class_5281 {
	public abstract class_1923 method_33561();
	public abstract class_6880<class_1959> method_23753(class_2338 pos);
	public abstract int method_31600();
	public abstract long method_8412();
}
