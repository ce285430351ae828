package app.core;

import sun.misc.Unsafe;

/**
 * The protobuf copies' raw memory accessor (protobuf-lite's UnsafeUtil.MemoryAccessor): holds the Unsafe and does
 * the int and long reads and writes at an offset into an object; each platform's accessor (UnsafeMemoryAccessor,
 * UnsafeMemoryAccessor2) supplies the byte, boolean, float and double ones.
 */
public abstract class UnsafeAccessorBase {
    public final Unsafe unsafe;

    public UnsafeAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /** sun.misc.Unsafe always has the array operations, so an accessor that holds one supports them. */
    public boolean hasUnsafeArrayOps() {
        return this.unsafe != null;
    }

    public final int getInt(long offset, Object target) {
        return this.unsafe.getInt(target, offset);
    }

    public final void putInt(Object target, long offset, int value) {
        this.unsafe.putInt(target, offset, value);
    }

    public final long getLong(long offset, Object target) {
        return this.unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    public final Object getObject(long offset, Object target) {
        return this.unsafe.getObject(target, offset);
    }

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract float getFloat(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);
}
