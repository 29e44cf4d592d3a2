// Stand-in for Minecraft's class_1753 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1753 extends class_1792 {
	// what a bow accepts as ammo: arrow items
	public static final Predicate<class_1799> field_18281 = stack -> stack.method_7909() instanceof class_1744;
	public class_1753(class_1792.class_1793 settings) { super(settings); }
	public abstract Predicate<class_1799> method_19268();
	public abstract int method_24792();
}
