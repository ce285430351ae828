package app.core;

import android.window.OnBackInvokedDispatcher;

/**
 * One observer with two behaviours chosen by kind. Kind 0 binds a back dispatcher on create, and
 * any other kind removes a callback on destroy.
 */
public final class BackCallbackRegistrar implements LifecycleObserver {
    public final int kind;
    public final Object target;
    public final Object payload;

    public BackCallbackRegistrar(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            case 0:
                androidx.activity.OooO00o dispatcherHolder = (androidx.activity.OooO00o) this.target;
                Preconditions2.checkNotNullNamed(dispatcherHolder, "$dispatcher");
                HostActivity activity = (HostActivity) this.payload;
                // Only ON_CREATE acts, because the dispatcher is looked up from the activity at
                // that point. Other events are ignored.
                if (lifecycleEvent == LifecycleEvent.ON_CREATE) {
                    OnBackInvokedDispatcher backDispatcher = BackDispatcherProvider.INSTANCE.getBackDispatcher(activity);
                    Preconditions2.checkNotNullNamed(backDispatcher, "invoker");
                    dispatcherHolder.OooO0o0 = backDispatcher;
                    dispatcherHolder.OooO0Oo(dispatcherHolder.OooO0oO);
                    return;
                }
                return;
            default:
                LifecycleEvent lifecycleEvent2 = LifecycleEvent.ON_DESTROY;
                Object obj = this.target;
                if (lifecycleEvent == lifecycleEvent2) {
                    ((OnBackPressedDispatcher) obj).removeCancellable((Marker40) this.payload);
                    return;
                }
                ((OnBackPressedDispatcher) obj).getClass();
                return;
        }
    }
}
