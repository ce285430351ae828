package app.core;

/** Base of the small result and level records that carry a kind code. */
public abstract class ImageOrientation {

    public final int type;

    protected ImageOrientation(int type) {
        this.type = type;
    }
}
