// Stand-in for Minecraft's class_2507 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2507 {
	// reads a gzipped binary NBT file whose root is a named compound
	public static class_2487 method_10629(java.io.InputStream stream) throws java.io.IOException {
		java.io.DataInputStream in = new java.io.DataInputStream(new java.io.BufferedInputStream(new java.util.zip.GZIPInputStream(stream)));
		if (in.readByte() != 10) throw new java.io.IOException("Root tag must be a compound");
		in.readUTF();
		return readCompound(in);
	}
	// writes the compound as a gzipped binary NBT file, the form method_10629 reads back
	public static void method_10634(class_2487 nbt, java.io.OutputStream stream) throws java.io.IOException {
		java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.BufferedOutputStream(new java.util.zip.GZIPOutputStream(stream)));
		out.writeByte(10);
		out.writeUTF("");
		writeCompound(out, nbt);
		out.close();
	}
	private static void writeCompound(java.io.DataOutputStream out, class_2487 nbt) throws java.io.IOException {
		for (String key : nbt.method_10541()) {
			int type = 1;
			while (type <= 12 && !nbt.method_10573(key, type)) type++;
			if (type > 12) continue;
			out.writeByte(type);
			out.writeUTF(key);
			switch (type) {
				case 1 -> out.writeByte(nbt.method_10571(key));
				case 2 -> out.writeShort(nbt.method_10550(key));
				case 3 -> out.writeInt(nbt.method_10550(key));
				case 4 -> out.writeLong(nbt.method_10537(key));
				case 5 -> out.writeFloat(nbt.method_10583(key));
				case 6 -> out.writeDouble(nbt.method_10574(key));
				case 7 -> { byte[] a = nbt.method_10547(key); out.writeInt(a.length); out.write(a); }
				case 8 -> out.writeUTF(nbt.method_10558(key));
				case 9 -> { class_2499 list = null; for (int t = 1; t <= 12 && (list == null || list.isEmpty()); t++) list = nbt.method_10554(key, t); writeList(out, list); }
				case 10 -> writeCompound(out, nbt.method_10562(key));
				case 11 -> { int[] a = nbt.method_10561(key); out.writeInt(a.length); for (int i : a) out.writeInt(i); }
				case 12 -> { long[] a = nbt.method_10565(key); out.writeInt(a.length); for (long l : a) out.writeLong(l); }
			}
		}
		out.writeByte(0);
	}
	private static int typeOf(class_2520 element) {
		if (element instanceof class_2487) return 10;
		if (element instanceof class_2499) return 9;
		if (element instanceof class_2519) return 8;
		if (element instanceof class_2514 n) { java.lang.Number v = n.numberValue(); return v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5 : 6; }
		// Only compounds, lists, strings and numbers are handled, so byte, int or long arrays
		// inside a list throw here, while Minecraft's NBT writer writes such lists.
		throw new IllegalArgumentException("Cannot write NBT element " + element);
	}
	private static void writeList(java.io.DataOutputStream out, class_2499 list) throws java.io.IOException {
		int type = list.isEmpty() ? 0 : typeOf(list.get(0));
		out.writeByte(type);
		out.writeInt(list.size());
		for (class_2520 element : list) writeElement(out, element, type);
	}
	private static void writeElement(java.io.DataOutputStream out, class_2520 element, int type) throws java.io.IOException {
		switch (type) {
			case 8 -> out.writeUTF(element.method_10714());
			case 9 -> writeList(out, (class_2499) element);
			case 10 -> writeCompound(out, (class_2487) element);
			default -> {
				java.lang.Number v = ((class_2514) element).numberValue();
				switch (type) { case 1 -> out.writeByte(v.byteValue()); case 2 -> out.writeShort(v.shortValue()); case 3 -> out.writeInt(v.intValue()); case 4 -> out.writeLong(v.longValue()); case 5 -> out.writeFloat(v.floatValue()); default -> out.writeDouble(v.doubleValue()); }
			}
		}
	}
	private static class_2487 readCompound(java.io.DataInputStream in) throws java.io.IOException {
		class_2487 compound = new class_2487();
		for (int type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			switch (type) {
				case 1 -> compound.method_10567(key, in.readByte());
				case 3 -> compound.method_10569(key, in.readInt());
				case 4 -> compound.method_10544(key, in.readLong());
				case 5 -> compound.method_10548(key, in.readFloat());
				case 7 -> compound.method_10570(key, readBytes(in));
				case 8 -> compound.method_10582(key, in.readUTF());
				case 11 -> compound.method_10539(key, readInts(in));
				case 12 -> compound.method_10564(key, readLongs(in));
				default -> compound.method_10566(key, readElement(in, type));
			}
		}
		return compound;
	}
	private static class_2520 readElement(java.io.DataInputStream in, int type) throws java.io.IOException {
		return switch (type) {
			case 1 -> new Number(type, in.readByte());
			case 2 -> new Number(type, in.readShort());
			case 3 -> new Number(type, in.readInt());
			case 4 -> new Number(type, in.readLong());
			case 5 -> new Number(type, in.readFloat());
			case 6 -> class_2489.method_23241(in.readDouble());
			case 8 -> class_2519.method_23256(in.readUTF());
			case 9 -> {
				int elementType = in.readByte();
				int size = in.readInt();
				class_2499 list = new class_2499();
				for (int i = 0; i < size; i++) list.add(readElement(in, elementType));
				yield list;
			}
			case 10 -> readCompound(in);
			// Byte, int and long arrays (types 7, 11 and 12) inside a list throw here, while
			// Minecraft's NBT reader reads them as list elements.
			default -> throw new java.io.IOException("Unsupported NBT tag type " + type + " inside a list");
		};
	}
	private static byte[] readBytes(java.io.DataInputStream in) throws java.io.IOException { byte[] a = new byte[in.readInt()]; in.readFully(a); return a; }
	private static int[] readInts(java.io.DataInputStream in) throws java.io.IOException { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
	private static long[] readLongs(java.io.DataInputStream in) throws java.io.IOException { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return a; }
	// a numeric element of a list (doubles use class_2489)
	private static final class Number extends class_2514 {
		private final int type;
		private final java.lang.Number value;
		Number(int type, java.lang.Number value) { this.type = type; this.value = value; }
		@Override public java.lang.Number numberValue() { return value; }
		@Override public boolean equals(Object o) { return o instanceof Number n && n.type == type && n.value.equals(value); }
		@Override public int hashCode() { return value.hashCode(); }
	}
}
