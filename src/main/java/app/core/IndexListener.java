package app.core;

public interface IndexListener {
    /**
     * The position is a float, so it can lie between two indices.
     */
    void onOffsetChanged(float position, int positionOffsetPixels);

    void onIndexSelected(int index);

    void onIndexReset(int index);
}
