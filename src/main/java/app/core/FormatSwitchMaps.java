/*
 * Holds ordinal-to-case tables for switch statements over StageKind and StatusKind, filled once
 * when the class loads. Each table is sized by its enum's constant count, and entry k holds the
 * case label for the constant with ordinal k; an entry left at 0 matches no case.
 */
package app.core;

public abstract class FormatSwitchMaps {
    public static final int[] $SwitchMap$app$core$StageKind;
    public static final int[] $SwitchMap$app$core$StatusKind;

    static {
        // Needs at least four StageKind constants; only NoSuchFieldError is caught, so a shorter
        // enum would make class initialization fail with an index error.
        int[] iArr = new int[StageKind.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$core$StageKind = iArr;
        // Filled but never stored.
        int[] iArr2 = new int[IntEnums.values(4).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // Labels do not follow ordinal order: ordinals 0,1,4,2,3,5 get labels 1 to 6, so ordinal 4
        // maps to case 3. StatusKind needs at least six constants.
        int[] iArr3 = new int[StatusKind.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[4] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[3] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$core$StatusKind = iArr3;
    }
}
