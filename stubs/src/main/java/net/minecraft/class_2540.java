// Stand-in for Minecraft's class_2540 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2540 {
	private final io.netty.buffer.ByteBuf buf;
	public class_2540(io.netty.buffer.ByteBuf buf) { this.buf = buf; }
	public class_2540 writeInt(int i) { buf.writeInt(i); return this; }
	public int readInt() { return buf.readInt(); }
	public class_2540 writeBoolean(boolean b) { buf.writeBoolean(b); return this; }
	public boolean readBoolean() { return buf.readBoolean(); }
	public class_2540 writeDouble(double d) { buf.writeDouble(d); return this; }
	public double readDouble() { return buf.readDouble(); }
	public class_2540 writeFloat(float f) { buf.writeFloat(f); return this; }
	public float readFloat() { return buf.readFloat(); }
	public class_2540 writeLong(long l) { buf.writeLong(l); return this; }
	public long readLong() { return buf.readLong(); }
	public class_2540 method_10804(int i) { while ((i & ~0x7F) != 0) { buf.writeByte((i & 0x7F) | 0x80); i >>>= 7; } buf.writeByte(i); return this; }
	public int method_10816() { int i = 0, shift = 0; byte b; do { if (shift >= 35) throw new RuntimeException("VarInt too big"); b = buf.readByte(); i |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0); return i; }
	public class_2540 method_10814(String s) { byte[] bytes = s.getBytes(java.nio.charset.StandardCharsets.UTF_8); method_10804(bytes.length); buf.writeBytes(bytes); return this; }
	public String method_10800(int maxLength) { int n = method_10816(); if (n > maxLength * 3) throw new RuntimeException("String longer than " + maxLength); byte[] bytes = new byte[n]; buf.readBytes(bytes); String s = new String(bytes, java.nio.charset.StandardCharsets.UTF_8); if (s.length() > maxLength) throw new RuntimeException("String longer than " + maxLength); return s; }
	public class_2540 method_10797(java.util.UUID uuid) { buf.writeLong(uuid.getMostSignificantBits()); buf.writeLong(uuid.getLeastSignificantBits()); return this; }
	public java.util.UUID method_10790() { return new java.util.UUID(buf.readLong(), buf.readLong()); }
	public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }
	public class_2960 method_10810() { return new class_2960(method_10800(32767)); }
	public class_2540 method_10807(class_2338 pos) { buf.writeInt(pos.method_10263()); buf.writeInt(pos.method_10264()); buf.writeInt(pos.method_10260()); return this; }
	public class_2338 method_10811() { return new class_2338(buf.readInt(), buf.readInt(), buf.readInt()); }
	public class_2540 method_10805(class_2561 text) { return method_10814(text.getString()); }
	public class_2561 method_10808() { return class_2561.method_43470(method_10800(262144)); }
	public class_2540 method_10806(int[] array) { method_10804(array.length); for (int i : array) buf.writeInt(i); return this; }
	public int[] method_10787() { int[] array = new int[method_10816()]; for (int i = 0; i < array.length; i++) array[i] = buf.readInt(); return array; }
	public class_2540 method_10789(long[] array) { method_10804(array.length); for (long l : array) buf.writeLong(l); return this; }
	public long[] method_33134() { long[] array = new long[method_10816()]; for (int i = 0; i < array.length; i++) array[i] = buf.readLong(); return array; }
	public class_2540 method_10813(byte[] array) { method_10804(array.length); buf.writeBytes(array); return this; }
	public byte[] method_10795() { return method_10803(buf.readableBytes()); }
	public byte[] method_10803(int maxSize) { int n = method_10816(); if (n > maxSize) throw new RuntimeException("ByteArray with size " + n + " is bigger than allowed " + maxSize); byte[] array = new byte[n]; buf.readBytes(array); return array; }
}
