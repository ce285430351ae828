/*
 * Continuation that can also attach, detach and create binder symbols for target objects using
 * combiner callbacks.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.Symbol;

public interface ProxyHandler extends Continuation<Object> {
    Symbol createBinder(Object target, TernaryCombiner onLeave);

    void attach(Object target, TernaryCombiner onEnter);

    void detach(Object target);
}
