package app.core;

/** A resource that gives back what it holds when it is no longer used. */
public interface RecyclableItem {
    void recycle();
}
