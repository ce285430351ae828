/*
 * Immutable pair of a dispatch mode and a reverse flag; forward and reversed create instances with
 * the flag set to false or true respectively.
 */
package app.core;

public final class DispatchSettings
{
    public final boolean reverse;
    public final int dispatchMode;

    public DispatchSettings(int dispatchMode, boolean reverse) {
        this.reverse = reverse;
        this.dispatchMode = dispatchMode;
    }

    public static DispatchSettings forward(int dispatchMode) {
        return new DispatchSettings(dispatchMode, false);
    }

    public static DispatchSettings reversed(int dispatchMode) {
        return new DispatchSettings(dispatchMode, true);
    }
}
