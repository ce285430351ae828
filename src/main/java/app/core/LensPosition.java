/*
 * Camera lens category with three shared instances, BACK, EXTERNAL and FRONT, at indexes 0, 1 and
 * 2. The index alone chooses the label that toString prints.
 */
package app.core;

/**
 * Camera lens position category.
 */
public final class LensPosition extends LensPosition2 {

    public static final LensPosition BACK = new LensPosition(0);
    public static final LensPosition EXTERNAL = new LensPosition(1);
    public static final LensPosition FRONT = new LensPosition(2);

    public final int index;

    public LensPosition(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // Any index other than 0 or 1, including negative or out-of-range values, prints as Front.
        switch (index) {
            case 0:
                return "LensPosition.Back";
            case 1:
                return "LensPosition.External";
            default:
                return "LensPosition.Front";
        }
    }
}
