// Stand-in for Minecraft's class_2540 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2540 extends io.netty.buffer.ByteBuf {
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
	/**
	 * There is no length check here, while Minecraft's writeString throws an EncoderException for
	 * a string longer than 32767 characters.
	 */
	public class_2540 method_10814(String s) { byte[] bytes = s.getBytes(java.nio.charset.StandardCharsets.UTF_8); method_10804(bytes.length); buf.writeBytes(bytes); return this; }
	/**
	 * A negative length fails here only as a NegativeArraySizeException from the array allocation,
	 * while Minecraft rejects it with its own DecoderException.
	 */
	public String method_10800(int maxLength) { int n = method_10816(); if (n > maxLength * 3) throw new RuntimeException("String longer than " + maxLength); byte[] bytes = new byte[n]; buf.readBytes(bytes); String s = new String(bytes, java.nio.charset.StandardCharsets.UTF_8); if (s.length() > maxLength) throw new RuntimeException("String longer than " + maxLength); return s; }
	public class_2540 method_10797(java.util.UUID uuid) { buf.writeLong(uuid.getMostSignificantBits()); buf.writeLong(uuid.getLeastSignificantBits()); return this; }
	public java.util.UUID method_10790() { return new java.util.UUID(buf.readLong(), buf.readLong()); }
	public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }
	public class_2960 method_10810() { return new class_2960(method_10800(32767)); }
	/**
	 * Writes the position as three ints (12 bytes), while Minecraft packs it into a single long,
	 * so positions written by the game do not match this layout.
	 */
	public class_2540 method_10807(class_2338 pos) { buf.writeInt(pos.method_10263()); buf.writeInt(pos.method_10264()); buf.writeInt(pos.method_10260()); return this; }
	/**
	 * Reads back the three-int form of method_10807, not Minecraft's packed long.
	 */
	public class_2338 method_10811() { return new class_2338(buf.readInt(), buf.readInt(), buf.readInt()); }
	/**
	 * Writes only the plain string, so style and child texts are lost, while Minecraft serializes
	 * the whole text with its style.
	 */
	public class_2540 method_10805(class_2561 text) { return method_10814(text.getString()); }
	/**
	 * Always gives a plain literal text of the string read, while Minecraft decodes the serialized
	 * text back with its style.
	 */
	public class_2561 method_10808() { return class_2561.method_43470(method_10800(262144)); }
	public class_2540 method_10806(int[] array) { method_10804(array.length); for (int i : array) buf.writeInt(i); return this; }
	/**
	 * The length is not capped here, while Minecraft's readIntArray limits it to the readable
	 * bytes and throws beyond that.
	 */
	public int[] method_10787() { int[] array = new int[method_10816()]; for (int i = 0; i < array.length; i++) array[i] = buf.readInt(); return array; }
	public class_2540 method_10789(long[] array) { method_10804(array.length); for (long l : array) buf.writeLong(l); return this; }
	/**
	 * The length is not capped here, while Minecraft's readLongArray limits it to the readable
	 * bytes divided by 8 and throws beyond that.
	 */
	public long[] method_33134() { long[] array = new long[method_10816()]; for (int i = 0; i < array.length; i++) array[i] = buf.readLong(); return array; }
	public class_2540 method_10813(byte[] array) { method_10804(array.length); buf.writeBytes(array); return this; }
	public byte[] method_10795() { return method_10803(buf.readableBytes()); }
	public byte[] method_10803(int maxSize) { int n = method_10816(); if (n > maxSize) throw new RuntimeException("ByteArray with size " + n + " is bigger than allowed " + maxSize); byte[] array = new byte[n]; buf.readBytes(array); return array; }
	// the rest of ByteBuf, delegated to the wrapped buffer
	@Override public io.netty.buffer.ByteBufAllocator alloc() { return buf.alloc(); }
	@Override public byte[] array() { return buf.array(); }
	@Override public int arrayOffset() { return buf.arrayOffset(); }
	@Override public io.netty.buffer.ByteBuf asReadOnly() { return buf.asReadOnly(); }
	@Override public int bytesBefore(byte p0) { return buf.bytesBefore(p0); }
	@Override public int bytesBefore(int p0, byte p1) { return buf.bytesBefore(p0, p1); }
	@Override public int bytesBefore(int p0, int p1, byte p2) { return buf.bytesBefore(p0, p1, p2); }
	@Override public int capacity() { return buf.capacity(); }
	@Override public io.netty.buffer.ByteBuf capacity(int p0) { return buf.capacity(p0); }
	@Override public io.netty.buffer.ByteBuf clear() { return buf.clear(); }
	@Override public int compareTo(io.netty.buffer.ByteBuf p0) { return buf.compareTo(p0); }
	@Override public io.netty.buffer.ByteBuf copy() { return buf.copy(); }
	@Override public io.netty.buffer.ByteBuf copy(int p0, int p1) { return buf.copy(p0, p1); }
	@Override public io.netty.buffer.ByteBuf discardReadBytes() { return buf.discardReadBytes(); }
	@Override public io.netty.buffer.ByteBuf discardSomeReadBytes() { return buf.discardSomeReadBytes(); }
	@Override public io.netty.buffer.ByteBuf duplicate() { return buf.duplicate(); }
	@Override public io.netty.buffer.ByteBuf ensureWritable(int p0) { return buf.ensureWritable(p0); }
	@Override public int ensureWritable(int p0, boolean p1) { return buf.ensureWritable(p0, p1); }
	@Override public boolean equals(java.lang.Object p0) { return buf.equals(p0); }
	@Override public int forEachByte(io.netty.util.ByteProcessor p0) { return buf.forEachByte(p0); }
	@Override public int forEachByte(int p0, int p1, io.netty.util.ByteProcessor p2) { return buf.forEachByte(p0, p1, p2); }
	@Override public int forEachByteDesc(io.netty.util.ByteProcessor p0) { return buf.forEachByteDesc(p0); }
	@Override public int forEachByteDesc(int p0, int p1, io.netty.util.ByteProcessor p2) { return buf.forEachByteDesc(p0, p1, p2); }
	@Override public boolean getBoolean(int p0) { return buf.getBoolean(p0); }
	@Override public byte getByte(int p0) { return buf.getByte(p0); }
	@Override public io.netty.buffer.ByteBuf getBytes(int p0, io.netty.buffer.ByteBuf p1) { return buf.getBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf getBytes(int p0, io.netty.buffer.ByteBuf p1, int p2) { return buf.getBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf getBytes(int p0, io.netty.buffer.ByteBuf p1, int p2, int p3) { return buf.getBytes(p0, p1, p2, p3); }
	@Override public io.netty.buffer.ByteBuf getBytes(int p0, java.nio.ByteBuffer p1) { return buf.getBytes(p0, p1); }
	@Override public int getBytes(int p0, java.nio.channels.FileChannel p1, long p2, int p3) throws java.io.IOException { return buf.getBytes(p0, p1, p2, p3); }
	@Override public int getBytes(int p0, java.nio.channels.GatheringByteChannel p1, int p2) throws java.io.IOException { return buf.getBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf getBytes(int p0, java.io.OutputStream p1, int p2) throws java.io.IOException { return buf.getBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf getBytes(int p0, byte[] p1) { return buf.getBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf getBytes(int p0, byte[] p1, int p2, int p3) { return buf.getBytes(p0, p1, p2, p3); }
	@Override public char getChar(int p0) { return buf.getChar(p0); }
	@Override public java.lang.CharSequence getCharSequence(int p0, int p1, java.nio.charset.Charset p2) { return buf.getCharSequence(p0, p1, p2); }
	@Override public double getDouble(int p0) { return buf.getDouble(p0); }
	@Override public float getFloat(int p0) { return buf.getFloat(p0); }
	@Override public int getInt(int p0) { return buf.getInt(p0); }
	@Override public int getIntLE(int p0) { return buf.getIntLE(p0); }
	@Override public long getLong(int p0) { return buf.getLong(p0); }
	@Override public long getLongLE(int p0) { return buf.getLongLE(p0); }
	@Override public int getMedium(int p0) { return buf.getMedium(p0); }
	@Override public int getMediumLE(int p0) { return buf.getMediumLE(p0); }
	@Override public short getShort(int p0) { return buf.getShort(p0); }
	@Override public short getShortLE(int p0) { return buf.getShortLE(p0); }
	@Override public short getUnsignedByte(int p0) { return buf.getUnsignedByte(p0); }
	@Override public long getUnsignedInt(int p0) { return buf.getUnsignedInt(p0); }
	@Override public long getUnsignedIntLE(int p0) { return buf.getUnsignedIntLE(p0); }
	@Override public int getUnsignedMedium(int p0) { return buf.getUnsignedMedium(p0); }
	@Override public int getUnsignedMediumLE(int p0) { return buf.getUnsignedMediumLE(p0); }
	@Override public int getUnsignedShort(int p0) { return buf.getUnsignedShort(p0); }
	@Override public int getUnsignedShortLE(int p0) { return buf.getUnsignedShortLE(p0); }
	@Override public boolean hasArray() { return buf.hasArray(); }
	@Override public boolean hasMemoryAddress() { return buf.hasMemoryAddress(); }
	@Override public int hashCode() { return buf.hashCode(); }
	@Override public int indexOf(int p0, int p1, byte p2) { return buf.indexOf(p0, p1, p2); }
	@Override public java.nio.ByteBuffer internalNioBuffer(int p0, int p1) { return buf.internalNioBuffer(p0, p1); }
	@Override public boolean isDirect() { return buf.isDirect(); }
	@Override public boolean isReadOnly() { return buf.isReadOnly(); }
	@Override public boolean isReadable() { return buf.isReadable(); }
	@Override public boolean isReadable(int p0) { return buf.isReadable(p0); }
	@Override public boolean isWritable() { return buf.isWritable(); }
	@Override public boolean isWritable(int p0) { return buf.isWritable(p0); }
	@Override public io.netty.buffer.ByteBuf markReaderIndex() { return buf.markReaderIndex(); }
	@Override public io.netty.buffer.ByteBuf markWriterIndex() { return buf.markWriterIndex(); }
	@Override public int maxCapacity() { return buf.maxCapacity(); }
	@Override public int maxWritableBytes() { return buf.maxWritableBytes(); }
	@Override public long memoryAddress() { return buf.memoryAddress(); }
	@Override public java.nio.ByteBuffer nioBuffer() { return buf.nioBuffer(); }
	@Override public java.nio.ByteBuffer nioBuffer(int p0, int p1) { return buf.nioBuffer(p0, p1); }
	@Override public int nioBufferCount() { return buf.nioBufferCount(); }
	@Override public java.nio.ByteBuffer[] nioBuffers() { return buf.nioBuffers(); }
	@Override public java.nio.ByteBuffer[] nioBuffers(int p0, int p1) { return buf.nioBuffers(p0, p1); }
	@Override public java.nio.ByteOrder order() { return buf.order(); }
	@Override public io.netty.buffer.ByteBuf order(java.nio.ByteOrder p0) { return buf.order(p0); }
	@Override public byte readByte() { return buf.readByte(); }
	@Override public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf p0) { return buf.readBytes(p0); }
	@Override public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf p0, int p1) { return buf.readBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf p0, int p1, int p2) { return buf.readBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf readBytes(java.nio.ByteBuffer p0) { return buf.readBytes(p0); }
	@Override public int readBytes(java.nio.channels.FileChannel p0, long p1, int p2) throws java.io.IOException { return buf.readBytes(p0, p1, p2); }
	@Override public int readBytes(java.nio.channels.GatheringByteChannel p0, int p1) throws java.io.IOException { return buf.readBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf readBytes(java.io.OutputStream p0, int p1) throws java.io.IOException { return buf.readBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf readBytes(byte[] p0) { return buf.readBytes(p0); }
	@Override public io.netty.buffer.ByteBuf readBytes(byte[] p0, int p1, int p2) { return buf.readBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf readBytes(int p0) { return buf.readBytes(p0); }
	@Override public char readChar() { return buf.readChar(); }
	@Override public java.lang.CharSequence readCharSequence(int p0, java.nio.charset.Charset p1) { return buf.readCharSequence(p0, p1); }
	@Override public int readIntLE() { return buf.readIntLE(); }
	@Override public long readLongLE() { return buf.readLongLE(); }
	@Override public int readMedium() { return buf.readMedium(); }
	@Override public int readMediumLE() { return buf.readMediumLE(); }
	@Override public io.netty.buffer.ByteBuf readRetainedSlice(int p0) { return buf.readRetainedSlice(p0); }
	@Override public short readShort() { return buf.readShort(); }
	@Override public short readShortLE() { return buf.readShortLE(); }
	@Override public io.netty.buffer.ByteBuf readSlice(int p0) { return buf.readSlice(p0); }
	@Override public short readUnsignedByte() { return buf.readUnsignedByte(); }
	@Override public long readUnsignedInt() { return buf.readUnsignedInt(); }
	@Override public long readUnsignedIntLE() { return buf.readUnsignedIntLE(); }
	@Override public int readUnsignedMedium() { return buf.readUnsignedMedium(); }
	@Override public int readUnsignedMediumLE() { return buf.readUnsignedMediumLE(); }
	@Override public int readUnsignedShort() { return buf.readUnsignedShort(); }
	@Override public int readUnsignedShortLE() { return buf.readUnsignedShortLE(); }
	@Override public int readableBytes() { return buf.readableBytes(); }
	@Override public int readerIndex() { return buf.readerIndex(); }
	@Override public io.netty.buffer.ByteBuf readerIndex(int p0) { return buf.readerIndex(p0); }
	@Override public int refCnt() { return buf.refCnt(); }
	@Override public boolean release() { return buf.release(); }
	@Override public boolean release(int p0) { return buf.release(p0); }
	@Override public io.netty.buffer.ByteBuf resetReaderIndex() { return buf.resetReaderIndex(); }
	@Override public io.netty.buffer.ByteBuf resetWriterIndex() { return buf.resetWriterIndex(); }
	@Override public io.netty.buffer.ByteBuf retain() { return buf.retain(); }
	@Override public io.netty.buffer.ByteBuf retain(int p0) { return buf.retain(p0); }
	@Override public io.netty.buffer.ByteBuf retainedDuplicate() { return buf.retainedDuplicate(); }
	@Override public io.netty.buffer.ByteBuf retainedSlice() { return buf.retainedSlice(); }
	@Override public io.netty.buffer.ByteBuf retainedSlice(int p0, int p1) { return buf.retainedSlice(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setBoolean(int p0, boolean p1) { return buf.setBoolean(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setByte(int p0, int p1) { return buf.setByte(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setBytes(int p0, io.netty.buffer.ByteBuf p1) { return buf.setBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setBytes(int p0, io.netty.buffer.ByteBuf p1, int p2) { return buf.setBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf setBytes(int p0, io.netty.buffer.ByteBuf p1, int p2, int p3) { return buf.setBytes(p0, p1, p2, p3); }
	@Override public io.netty.buffer.ByteBuf setBytes(int p0, java.nio.ByteBuffer p1) { return buf.setBytes(p0, p1); }
	@Override public int setBytes(int p0, java.nio.channels.FileChannel p1, long p2, int p3) throws java.io.IOException { return buf.setBytes(p0, p1, p2, p3); }
	@Override public int setBytes(int p0, java.io.InputStream p1, int p2) throws java.io.IOException { return buf.setBytes(p0, p1, p2); }
	@Override public int setBytes(int p0, java.nio.channels.ScatteringByteChannel p1, int p2) throws java.io.IOException { return buf.setBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf setBytes(int p0, byte[] p1) { return buf.setBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setBytes(int p0, byte[] p1, int p2, int p3) { return buf.setBytes(p0, p1, p2, p3); }
	@Override public io.netty.buffer.ByteBuf setChar(int p0, int p1) { return buf.setChar(p0, p1); }
	@Override public int setCharSequence(int p0, java.lang.CharSequence p1, java.nio.charset.Charset p2) { return buf.setCharSequence(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf setDouble(int p0, double p1) { return buf.setDouble(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setFloat(int p0, float p1) { return buf.setFloat(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setIndex(int p0, int p1) { return buf.setIndex(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setInt(int p0, int p1) { return buf.setInt(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setIntLE(int p0, int p1) { return buf.setIntLE(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setLong(int p0, long p1) { return buf.setLong(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setLongLE(int p0, long p1) { return buf.setLongLE(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setMedium(int p0, int p1) { return buf.setMedium(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setMediumLE(int p0, int p1) { return buf.setMediumLE(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setShort(int p0, int p1) { return buf.setShort(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setShortLE(int p0, int p1) { return buf.setShortLE(p0, p1); }
	@Override public io.netty.buffer.ByteBuf setZero(int p0, int p1) { return buf.setZero(p0, p1); }
	@Override public io.netty.buffer.ByteBuf skipBytes(int p0) { return buf.skipBytes(p0); }
	@Override public io.netty.buffer.ByteBuf slice() { return buf.slice(); }
	@Override public io.netty.buffer.ByteBuf slice(int p0, int p1) { return buf.slice(p0, p1); }
	@Override public java.lang.String toString() { return buf.toString(); }
	@Override public java.lang.String toString(java.nio.charset.Charset p0) { return buf.toString(p0); }
	@Override public java.lang.String toString(int p0, int p1, java.nio.charset.Charset p2) { return buf.toString(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf touch() { return buf.touch(); }
	@Override public io.netty.buffer.ByteBuf touch(java.lang.Object p0) { return buf.touch(p0); }
	@Override public io.netty.buffer.ByteBuf unwrap() { return buf.unwrap(); }
	@Override public int writableBytes() { return buf.writableBytes(); }
	@Override public io.netty.buffer.ByteBuf writeByte(int p0) { return buf.writeByte(p0); }
	@Override public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf p0) { return buf.writeBytes(p0); }
	@Override public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf p0, int p1) { return buf.writeBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf p0, int p1, int p2) { return buf.writeBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf writeBytes(java.nio.ByteBuffer p0) { return buf.writeBytes(p0); }
	@Override public int writeBytes(java.nio.channels.FileChannel p0, long p1, int p2) throws java.io.IOException { return buf.writeBytes(p0, p1, p2); }
	@Override public int writeBytes(java.io.InputStream p0, int p1) throws java.io.IOException { return buf.writeBytes(p0, p1); }
	@Override public int writeBytes(java.nio.channels.ScatteringByteChannel p0, int p1) throws java.io.IOException { return buf.writeBytes(p0, p1); }
	@Override public io.netty.buffer.ByteBuf writeBytes(byte[] p0) { return buf.writeBytes(p0); }
	@Override public io.netty.buffer.ByteBuf writeBytes(byte[] p0, int p1, int p2) { return buf.writeBytes(p0, p1, p2); }
	@Override public io.netty.buffer.ByteBuf writeChar(int p0) { return buf.writeChar(p0); }
	@Override public int writeCharSequence(java.lang.CharSequence p0, java.nio.charset.Charset p1) { return buf.writeCharSequence(p0, p1); }
	@Override public io.netty.buffer.ByteBuf writeIntLE(int p0) { return buf.writeIntLE(p0); }
	@Override public io.netty.buffer.ByteBuf writeLongLE(long p0) { return buf.writeLongLE(p0); }
	@Override public io.netty.buffer.ByteBuf writeMedium(int p0) { return buf.writeMedium(p0); }
	@Override public io.netty.buffer.ByteBuf writeMediumLE(int p0) { return buf.writeMediumLE(p0); }
	@Override public io.netty.buffer.ByteBuf writeShort(int p0) { return buf.writeShort(p0); }
	@Override public io.netty.buffer.ByteBuf writeShortLE(int p0) { return buf.writeShortLE(p0); }
	@Override public io.netty.buffer.ByteBuf writeZero(int p0) { return buf.writeZero(p0); }
	@Override public int writerIndex() { return buf.writerIndex(); }
	@Override public io.netty.buffer.ByteBuf writerIndex(int p0) { return buf.writerIndex(p0); }
}
