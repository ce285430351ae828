/*
 * A BasePool that only passes the given size to its superclass.
 */
package app.core;

public final class SizedPool extends BasePool {

    public SizedPool(int size) {
        super(size);
    }

}
