package app.core;

/**
 * Abstract base that only forwards kind to its parent and adds no state.
 */
public abstract class IndexedBase extends ImageOrientation {
    public IndexedBase(int kind) {
        super(kind);
    }
}
