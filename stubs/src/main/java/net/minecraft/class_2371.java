// Stand-in for Minecraft's class_2371 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2371<T> extends java.util.AbstractList<T> {
	private final java.util.List<T> list;
	private final T initial;
	protected class_2371(java.util.List<T> list, T initial) { this.list = list; this.initial = initial; }
	/**
	 * A null initial value is accepted here, unlike Minecraft, which rejects it; clear() then
	 * empties the list instead of refilling it.
	 */
	@SuppressWarnings("unchecked")
	public static <E> class_2371<E> method_10213(int size, E initial) { Object[] a = new Object[size]; java.util.Arrays.fill(a, initial); return new class_2371<>(java.util.Arrays.asList((E[]) a), initial); }
	public static <E> class_2371<E> method_10211() { return new class_2371<>(new java.util.ArrayList<>(), null); }
	@Override public T get(int i) { return list.get(i); }
	@Override public T set(int i, T value) { return list.set(i, value); }
	@Override public void add(int i, T value) { list.add(i, value); }
	@Override public T remove(int i) { return list.remove(i); }
	@Override public int size() { return list.size(); }
	@Override public void clear() { if (initial == null) super.clear(); else for (int i = 0; i < size(); i++) set(i, initial); }
}
