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
