package app.core;

/**
 * The hook that ListAdapter3 calls once a location row is bound. Nothing in the app registers on
 * it, so the call has no effect.
 */
public final class BindHooks {

    private BindHooks() {
    }

    public static void onBound() {
    }
}
