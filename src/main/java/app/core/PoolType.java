/*
 * Describes an array pool by a type code: 0 means byte arrays and any other code means int arrays.
 * The code decides how length is read, the element size and the pool name.
 */
package app.core;

public final class PoolType {

    public final int type;

    public PoolType(int type) {
        this.type = type;
    }

    public final int getLength(Object obj) {
        switch (this.type) {
            case 0:
                // The object must match the code, or this cast throws. Length times element size
                // gives bytes, so an int[10] with a nonzero code is 40.
                return ((byte[]) obj).length;
            default:
                return ((int[]) obj).length;
        }
    }

    public final int getElementSize() {
        switch (this.type) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public final String getName() {
        switch (this.type) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}
