package app.core;

import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Raw memory access for the protobuf copies (protobuf-lite's UnsafeUtil): byte writes by index into a byte array, and the
 * byte reads and writes that go through the whole int holding the byte, for platforms whose Unsafe has no byte
 * operations (big- or little-endian by the machine's byte order).
 */
public final class UnsafeMemory {
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    private static final Unsafe UNSAFE = loadUnsafe();
    /** Whether Unsafe could be had; it always has the array operations then. Utf8 and CodedOutput pick their writers by these. */
    public static final boolean unsafeAvailable = UNSAFE != null;
    public static final boolean unsafeArraysSupported = unsafeAvailable;
    public static final boolean littleEndian = !IS_BIG_ENDIAN;
    /** The accessor of object fields by offset (ListFieldHelper reads a message's list field through it); null without Unsafe. */
    public static final UnsafeAccessorBase unsafe = unsafeAvailable ? new UnsafeMemoryAccessor2(UNSAFE) : null;
    private static final long BYTE_ARRAY_BASE_OFFSET = unsafeAvailable ? UNSAFE.arrayBaseOffset(byte[].class) : -1;

    private UnsafeMemory() {
    }

    private static Unsafe loadUnsafe() {
        try {
            return UnsafeAccessor.getUnsafe();
        } catch (Throwable e) {
            return null;
        }
    }

    /** Writes value at index of the array (the index counts from its first element, as Utf8Codec and CodedOutput pass it). */
    public static void putByte(byte[] target, long index, byte value) {
        UNSAFE.putByte(target, BYTE_ARRAY_BASE_OFFSET + index, value);
    }

    /** Writes value into the object field at offset of target. */
    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        long intOffset = offset & ~3L;
        int shift = ((~(int) offset) & 3) << 3;
        int word = UNSAFE.getInt(target, intOffset) & ~(0xFF << shift);
        UNSAFE.putInt(target, intOffset, word | ((0xFF & value) << shift));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        long intOffset = offset & ~3L;
        int shift = (((int) offset) & 3) << 3;
        int word = UNSAFE.getInt(target, intOffset) & ~(0xFF << shift);
        UNSAFE.putInt(target, intOffset, word | ((0xFF & value) << shift));
    }

    public static boolean getBooleanBigEndian(long offset, Object target) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> (((~offset) & 3) << 3)) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> ((offset & 3) << 3)) != 0;
    }
}
