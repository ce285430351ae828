package app.core;

/** One int value. */
public final class IntValueHolder {

    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
