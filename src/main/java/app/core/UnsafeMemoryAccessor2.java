/*
 * Reads and writes primitive values at raw offsets in an object through sun.misc.Unsafe. Byte and
 * boolean access goes to UnsafeMemory helpers chosen by the platform byte order. Floats and
 * doubles are stored as their int or long bit patterns.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessorBase {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        // Byte order is checked on each call through UnsafeMemory.IS_BIG_ENDIAN.
        if (UnsafeMemory.IS_BIG_ENDIAN) {
            UnsafeMemory.putByteBigEndian(obj, j, b);
        } else {
            UnsafeMemory.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeMemory.IS_BIG_ENDIAN) {
            // A boolean is stored as one byte: 1 for true, 0 for false.
            UnsafeMemory.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeMemory.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        if (UnsafeMemory.IS_BIG_ENDIAN) {
            return UnsafeMemory.getBooleanBigEndian(j, obj);
        }
        return UnsafeMemory.getBooleanLittleEndian(j, obj);
    }

    @Override
    public final float getFloat(long j, Object obj) {
        // Getters here take the offset before the object, the reverse of Unsafe's own getInt(obj,
        // offset).
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        // doubleToLongBits maps every NaN to one canonical bit pattern, so NaN payloads are not
        // kept.
        long doubleToLongBits = Double.doubleToLongBits(d);
        this.unsafe.putLong(obj, j, doubleToLongBits);
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        int floatToIntBits = Float.floatToIntBits(f);
        this.unsafe.putInt(obj, j, floatToIntBits);
    }

    @Override
    public final double getDouble(long j, Object obj) {
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }
}
