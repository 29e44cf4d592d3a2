// Stand-in for Minecraft's class_2514 (host, not rebuilt): the number kind of NBT value, what class_2499's number getters read.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
	public abstract Number numberValue();
	@Override public String method_10714() { return String.valueOf(numberValue()); }
	@Override public class_2520 method_10707() { return this; }
	@Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((class_2514) o).numberValue().equals(numberValue()); }
	@Override public int hashCode() { return numberValue().hashCode(); }
	@Override public String toString() { return method_10714(); }
}
