package app.core;

/**
 * A decoded image (a bitmap, a drawable...) held by the image loader: its class, the value, its
 * size in bytes (for the memory cache), and recycling once nobody uses it.
 */
public interface Resource {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
