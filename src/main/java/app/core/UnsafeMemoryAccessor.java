/*
 * Supplies primitive reads and writes at an offset within a target object, built on UnsafeMemory's
 * byte and boolean helpers. Each byte or boolean access picks the big- or little-endian helper
 * from UnsafeMemory.IS_BIG_ENDIAN. Doubles and floats are converted to their raw long or int bits
 * and passed through getLong, getInt, putLong and putInt. Every method switches on mode, but both
 * branches run the same code in each, so mode does not change behaviour here.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {

    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (mode) {
            case 0:
                // The endianness flag, not mode, decides which UnsafeMemory reader fetches the
                // boolean.
                return UnsafeMemory.IS_BIG_ENDIAN ? UnsafeMemory.getBooleanBigEndian(offset, target) : UnsafeMemory.getBooleanLittleEndian(offset, target);
            default:
                return UnsafeMemory.IS_BIG_ENDIAN ? UnsafeMemory.getBooleanBigEndian(offset, target) : UnsafeMemory.getBooleanLittleEndian(offset, target);
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (mode) {
            case 0:
                // Reinterprets the 8 bytes read by getLong with no numeric conversion, so long
                // bits 0x3FF0000000000000 give 1.0.
                return Double.longBitsToDouble(getLong(offset, target));
            default:
                return Double.longBitsToDouble(getLong(offset, target));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (mode) {
            case 0:
                // Does the same bit reinterpretation at 32 bits through getInt, so int bits
                // 0x3F800000 give 1.0f.
                return Float.intBitsToFloat(getInt(offset, target));
            default:
                return Float.intBitsToFloat(getInt(offset, target));
        }
    }

    @Override
    public final boolean hasUnsafeArrayOps() {
        switch (mode) {
            case 0:
                // Reports no array operations in either mode.
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (mode) {
            case 0:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    // true is stored as byte 1 and false as byte 0, through the helper that
                    // matches the platform byte order.
                    UnsafeMemory.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                }
                break;
            default:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                }
                break;
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (mode) {
            case 0:
                // Writes a single byte through the helper that matches IS_BIG_ENDIAN.
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, value);
                }
                break;
            default:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, value);
                }
                break;
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (mode) {
            case 0:
                // doubleToLongBits turns every NaN into one standard bit pattern before the long
                // is written.
                putLong(target, offset, Double.doubleToLongBits(value));
                break;
            default:
                putLong(target, offset, Double.doubleToLongBits(value));
                break;
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (mode) {
            case 0:
                // floatToIntBits likewise turns every NaN into one standard pattern before putInt
                // stores the 32 bits.
                putInt(target, offset, Float.floatToIntBits(value));
                break;
            default:
                putInt(target, offset, Float.floatToIntBits(value));
                break;
        }
    }
}
