// Stand-in for Minecraft's class_1811 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.function.Predicate;

public class class_1811 extends class_1753 {
	public class_1811(class_1792.class_1793 settings) { super(settings); }
	@Override public Predicate<class_1799> method_19268() { return field_18281; }
	@Override public int method_24792() { return 15; }
}
