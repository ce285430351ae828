package app.core;

/** Base of the object pools: a pool holds at most maxSize objects. */
public abstract class BasePool {

    public final int maxSize;

    protected BasePool(int maxSize) {
        this.maxSize = maxSize;
    }
}
