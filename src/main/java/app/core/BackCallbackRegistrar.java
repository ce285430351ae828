/*
 * Lifecycle observer whose behaviour depends on kind. With kind 0 it waits for ON_CREATE, then
 * links an OnBackPressedDispatcher (target) to the host activity's OnBackInvokedDispatcher
 * (payload's). With any other kind it removes a menu provider (payload) from a MenuHostHelper
 * (target) on ON_DESTROY. Every other event changes nothing.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar implements LifecycleEventObserver {
    /**
     * The types of target and payload are chosen by kind. If the wrong pair is passed, the cast
     * fails with ClassCastException only when an event arrives.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public BackCallbackRegistrar(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        switch (this.kind) {
            case 0:
                androidx.activity.OnBackPressedDispatcher dispatcherHolder = (androidx.activity.OnBackPressedDispatcher) this.target;
                Preconditions2.checkNotNullNamed(dispatcherHolder, "$dispatcher");
                HostActivity activity = (HostActivity) this.payload;
                if (lifecycleEvent == Lifecycle.Event.ON_CREATE) {
                    // The invoker is looked up from the activity on each ON_CREATE and checked to
                    // be non-null before the dispatcher gets it.
                    OnBackInvokedDispatcher backDispatcher = BackDispatcherProvider.INSTANCE.getBackDispatcher(activity);
                    Preconditions2.checkNotNullNamed(backDispatcher, "invoker");
                    dispatcherHolder.setOnBackInvokedDispatcher(backDispatcher);
                    return;
                }
                return;
            default:
                Lifecycle.Event lifecycleEvent2 = Lifecycle.Event.ON_DESTROY;
                Object obj = this.target;
                if (lifecycleEvent == lifecycleEvent2) {
                    ((androidx.core.view.MenuHostHelper) obj).removeMenuProvider((androidx.core.view.MenuProvider) this.payload);
                    return;
                }
                ((androidx.core.view.MenuHostHelper) obj).getClass();
                return;
        }
    }
}
