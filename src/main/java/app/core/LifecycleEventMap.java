package app.core;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$app$core$LifecycleEvent;

    static {
        int[] iArr = new int[LifecycleEvent.values().length];
        try {
            iArr[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$core$LifecycleEvent = iArr;
    }
}
