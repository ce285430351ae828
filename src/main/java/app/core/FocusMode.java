/*
 * Defines a closed set of camera focus-mode values, each a shared instance told apart by an int
 * index from 0 to 6. toString maps the index back to a readable label.
 */
package app.core;

public final class FocusMode extends CameraParameter {
    public static final FocusMode AUTO = new FocusMode(0);
    public static final FocusMode CONTINUOUS_PICTURE = new FocusMode(1);
    public static final FocusMode CONTINUOUS_VIDEO = new FocusMode(2);
    public static final FocusMode EDOF = new FocusMode(3);
    public static final FocusMode FIXED = new FocusMode(4);
    public static final FocusMode INFINITY = new FocusMode(5);
    public static final FocusMode MACRO = new FocusMode(6);
    /**
     * Index order follows the constant declarations, 0 for AUTO through 6 for MACRO.
     */
    public final int index;

    public FocusMode(int i) {
        this.index = i;
    }

    @Override
    public final String toString() {
        // Labels are chosen by index, not by identity, so a separately constructed FocusMode with
        // index 2 still prints as ContinuousFocusVideo.
        switch (this.index) {
            case 0:
                return "FocusMode.Auto";
            case 1:
                return "FocusMode.ContinuousFocusPicture";
            case 2:
                return "FocusMode.ContinuousFocusVideo";
            case 3:
                return "FocusMode.Edof";
            case 4:
                return "FocusMode.Fixed";
            case 5:
                return "FocusMode.Infinity";
            // Any index outside 0 to 5 lands here, so 6, and equally -1 or 99, all print as Macro.
            default:
                return "FocusMode.Macro";
        }
    }
}
