/*
 * One-argument function that detaches a pre-draw listener; it takes a Throwable it does not use
 * and returns the Unit instance.
 */
package app.core;

import android.view.View;

import coil.size.ViewSizeResolver;
import android.view.ViewTreeObserver;

public final class OnPreDrawRemover extends LambdaFunction implements Transform2 {

    public final ViewSizeResolver continuation;
    public final ViewTreeObserver observer;
    public final PreDrawCallback listener;

    public OnPreDrawRemover(ViewSizeResolver resolver, ViewTreeObserver viewTreeObserver, PreDrawCallback preDrawListener) {
        super(1);
        this.continuation = resolver;
        this.observer = viewTreeObserver;
        this.listener = preDrawListener;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        PreDrawCallback preDrawListener = this.listener;
        ViewTreeObserver viewTreeObserver = this.observer;
        ViewSizeResolver resolver = this.continuation;
        // Serves only as a null check on the resolver.
        resolver.getClass();
        // A dead observer rejects listener changes, so the view's current observer is used
        // instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
            return UnitSingleton.INSTANCE;
        }
        View view = resolver.getView();
        view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        return UnitSingleton.INSTANCE;
    }
}
