package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectList2 extends AbstractList3
        implements RandomAccess {
    public static final ObjectList2 EMPTY = new ObjectList2(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    public ObjectList2(Object[] objArr, int i, boolean z) {
        this.isMutable = z;
        this.elements = objArr;
        this.size = i;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(ExceptionFactory.buildStringBuilder("Index:", i, ", Size:").append(this.size).toString());
        }
    }

    public final ObjectList2 mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            return new ObjectList2(Arrays.copyOf(this.elements, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        if (i == objArr.length) {
            this.elements = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        this.elements[this.size++] = obj;
        this.modCount++;
        return true;
    }

    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        if (i < this.size - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    public final void add(int i, Object obj) {
        ensureMutable();
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                Object[] objArr2 = this.elements;
                if (i2 < objArr2.length) {
                    System.arraycopy(objArr2, i, objArr2, i + 1, i2 - i);
                } else {
                    Object[] objArr = new Object[(((i2 * 3) / 2) + 1)];
                    System.arraycopy(objArr2, 0, objArr, 0, i);
                    System.arraycopy(this.elements, i, objArr, i + 1, this.size - i);
                    this.elements = objArr;
                }
                this.elements[i] = obj;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(ExceptionFactory.buildStringBuilder("Index:", i, ", Size:").append(this.size).toString());
    }

    public final int size() {
        return this.size;
    }
}
