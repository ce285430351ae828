/*
 * At class load, builds a table indexed by SwitchMode ordinal that maps ordinals 0, 1 and 2 to
 * switch case numbers 1, 2 and 3; other slots stay 0.
 */
package app.core;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$core$SwitchMode;

    static {
        int[] mapping = new int[SwitchMode.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$SwitchMode = mapping;
    }
}
