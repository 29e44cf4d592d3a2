// Stand-in for Minecraft's class_2499 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> elements = new ArrayList<>();

	@Override public class_2520 get(int index) { return elements.get(index); }
	@Override public int size() { return elements.size(); }
	@Override public class_2520 set(int index, class_2520 element) { return elements.set(index, element); }
	@Override public void add(int index, class_2520 element) { elements.add(index, element); }
	@Override public class_2520 remove(int index) { return elements.remove(index); }

	public class_2487 method_10602(int index) { return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487(); }
	/**
	 * Converts any number element; Minecraft's list gives 0 unless the element has the int type,
	 * or the double type in method_10611.
	 */
	public int method_10600(int index) { return index >= 0 && index < size() && get(index) instanceof class_2514 n ? n.numberValue().intValue() : 0; }
	public double method_10611(int index) { return index >= 0 && index < size() && get(index) instanceof class_2514 n ? n.numberValue().doubleValue() : 0.0; }

	@Override public class_2499 method_10707() { class_2499 copy = new class_2499(); for (class_2520 e : elements) copy.add(e.method_10707()); return copy; }
	@Override public String method_10714() { return elements.toString(); }
}
