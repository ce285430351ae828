package app.core;

/** Marker values that tell "not computed yet" and "being computed" apart from any real value. */
public final class Sentinels {

    public static final Object UNINITIALIZED_VALUE = new Object();
    public static final Object COMPUTING = new Object();

    private Sentinels() {
    }
}
