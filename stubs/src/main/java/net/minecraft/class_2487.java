// Stand-in for Minecraft's class_2487 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

// A typed map: numbers, strings and arrays are kept as Java values, compounds and lists as themselves.
// Type ids for method_10573: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string,
// 9 list, 10 compound, 11 int[], 12 long[], 99 any number.
public class class_2487 implements class_2520 {
	public UUID method_25926(String key) { int[] a = method_10561(key); if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + "."); return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
	public boolean method_25928(String key) { return entries.get(key) instanceof int[] a && a.length == 4; }
	private final Map<String, Object> entries = new LinkedHashMap<>();

	public Set<String> method_10541() { return entries.keySet(); }
	public boolean method_10545(String key) { return entries.containsKey(key); }
	public boolean method_10573(String key, int type) {
		int t = typeOf(entries.get(key));
		return t == type || (type == 99 && t >= 1 && t <= 6);
	}
	public void method_10551(String key) { entries.remove(key); }

	public void method_10567(String key, byte value) { entries.put(key, value); }
	public void method_10569(String key, int value) { entries.put(key, value); }
	public void method_10544(String key, long value) { entries.put(key, value); }
	public void method_10548(String key, float value) { entries.put(key, value); }
	public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
	public void method_10582(String key, String value) { entries.put(key, value); }
	public void method_10570(String key, byte[] value) { entries.put(key, value); }
	public void method_10539(String key, int[] value) { entries.put(key, value); }
	public void method_10564(String key, long[] value) { entries.put(key, value); }
	// a UUID is kept as four ints, as an int array
	public void method_25927(String key, UUID value) {
		long m = value.getMostSignificantBits(), l = value.getLeastSignificantBits();
		entries.put(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
	}
	/**
	 * Returns the old value only when it was an element; a number, string or array stored by the
	 * put methods gives null, where Minecraft returns whatever element the key held.
	 */
	public class_2520 method_10566(String key, class_2520 element) { Object old = entries.put(key, element); return old instanceof class_2520 e ? e : null; }

	public byte method_10571(String key) { Number n = number(key); return n == null ? 0 : n.byteValue(); }
	public int method_10550(String key) { Number n = number(key); return n == null ? 0 : n.intValue(); }
	public long method_10537(String key) { Number n = number(key); return n == null ? 0L : n.longValue(); }
	public float method_10583(String key) { Number n = number(key); return n == null ? 0.0F : n.floatValue(); }
	public double method_10574(String key) { Number n = number(key); return n == null ? 0.0 : n.doubleValue(); }
	public boolean method_10577(String key) { return method_10571(key) != 0; }
	public String method_10558(String key) {
		Object v = entries.get(key);
		return v instanceof String s ? s : v instanceof class_2519 s ? s.method_10714() : "";
	}
	public byte[] method_10547(String key) { return entries.get(key) instanceof byte[] a ? a : new byte[0]; }
	public int[] method_10561(String key) { return entries.get(key) instanceof int[] a ? a : new int[0]; }
	public long[] method_10565(String key) { return entries.get(key) instanceof long[] a ? a : new long[0]; }
	public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
	// the list under key when its elements are of the given type (an empty list matches any type)
	public class_2499 method_10554(String key, int type) {
		// Any number element passes for any number type up to 6, so a list of class_2489 comes
		// back for type 3; Minecraft returns the list only when its held type equals the asked
		// type.
		if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || typeOf(list.get(0)) == type || (type <= 6 && list.get(0) instanceof class_2514))) return list;
		return new class_2499();
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		entries.forEach((k, v) -> copy.entries.put(k, copyOf(v)));
		return copy;
	}
	@Override public class_2520 method_10707() { return method_10553(); }
	@Override public String method_10714() { return toString(); }

	private Number number(String key) {
		Object v = entries.get(key);
		return v instanceof Number n ? n : v instanceof class_2514 e ? e.numberValue() : null;
	}
	static int typeOf(Object v) {
		if (v instanceof Byte) return 1;
		if (v instanceof Short) return 2;
		if (v instanceof Integer) return 3;
		if (v instanceof Long) return 4;
		if (v instanceof Float) return 5;
		if (v instanceof Double || v instanceof class_2489) return 6;
		if (v instanceof byte[]) return 7;
		if (v instanceof String || v instanceof class_2519) return 8;
		if (v instanceof class_2499) return 9;
		if (v instanceof class_2487) return 10;
		if (v instanceof int[]) return 11;
		if (v instanceof long[]) return 12;
		return 0;
	}
	private static Object copyOf(Object v) {
		if (v instanceof class_2520 e) return e.method_10707();
		if (v instanceof byte[] a) return a.clone();
		if (v instanceof int[] a) return a.clone();
		if (v instanceof long[] a) return a.clone();
		return v;
	}

	@Override public boolean equals(Object o) {
		if (!(o instanceof class_2487 other) || !other.entries.keySet().equals(entries.keySet())) return false;
		for (Map.Entry<String, Object> e : entries.entrySet()) if (!Objects.deepEquals(e.getValue(), other.entries.get(e.getKey()))) return false;
		return true;
	}
	@Override public int hashCode() {
		int h = 0;
		for (Map.Entry<String, Object> e : entries.entrySet()) h += e.getKey().hashCode() ^ Arrays.deepHashCode(new Object[]{e.getValue()});
		return h;
	}
	/**
	 * Writes Java's own text for each value, with no type suffixes or quoting, so the output is
	 * not the SNBT that Minecraft prints and may not parse back.
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder("{");
		entries.forEach((k, v) -> {
			if (b.length() > 1) b.append(',');
			b.append(k).append(':').append(v instanceof byte[] a ? Arrays.toString(a) : v instanceof int[] a ? Arrays.toString(a) : v instanceof long[] a ? Arrays.toString(a) : v);
		});
		return b.append('}').toString();
	}
}
