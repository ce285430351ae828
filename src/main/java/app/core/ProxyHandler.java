package app.core;

import app.core.mz;

/**
 * createBinder takes the leave callback, attach the enter callback; detach takes only the target.
 */
public interface ProxyHandler extends mz {
    ActionRouter createBinder(Object target, TernaryCombiner onLeave);

    void attach(Object target, TernaryCombiner onEnter);

    void detach(Object target);
}
