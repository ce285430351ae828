/*
 * Table from Nullability ordinal to switch case: ordinals 1 and 2 map to cases 1 and 2, other
 * ordinals stay 0.
 */
package app.core;

public abstract class EnumSwitchMap  {
    public static final int[] $SwitchMap$app$core$Nullability;

    static {
        int[] map = new int[Nullability.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$Nullability = map;
    }
}
