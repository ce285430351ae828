/*
 * Pairs a level with a mode for vertical orientation. There are two shared instances: portrait at
 * level 0 and mode 0, and reverse portrait at level 180 and mode 1. toString treats any mode other
 * than 0 as reverse portrait.
 */
package app.core;

public final class Orientation extends BaseLevelWrapper {
    public static final Orientation PORTRAIT = new Orientation(0, 0);
    public static final Orientation REVERSE_PORTRAIT = new Orientation(180, 1);

    public final int mode;

    public Orientation(int level, int mode) {
        super(level);
        this.mode = mode;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "Orientation.Vertical.Portrait";
            default:
                return "Orientation.Vertical.ReversePortrait";
        }
    }
}
