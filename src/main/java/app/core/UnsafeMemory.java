package app.core;

import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Raw memory access for the protobuf copies: byte writes at an absolute offset into an array or object, and the
 * byte reads and writes that go through the whole int holding the byte, for platforms whose Unsafe has no byte
 * operations (big- or little-endian by the machine's byte order).
 */
public final class UnsafeMemory {
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeMemory() {
    }

    private static Unsafe loadUnsafe() {
        try {
            return UnsafeAccessor.getUnsafe();
        } catch (Throwable e) {
            return null;
        }
    }

    public static void putByte(Object target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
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
