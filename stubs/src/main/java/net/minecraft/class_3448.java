// Stand-in for Minecraft's class_3448 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// a kind of statistic kept per value (per item, per block...)
public class class_3448<T> {
	public class_3445<T> method_14956(T value) { return new class_3445<>(this, value); }
}
