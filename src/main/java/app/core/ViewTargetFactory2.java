/*
 * Declares a factory for coil view targets, with one shared default instance.
 */
package app.core;

import coil.target.GenericViewTarget;

public interface ViewTargetFactory2 {
    static final ViewTargetFactory DEFAULT = new ViewTargetFactory();

    /**
     * Builds a Disposable3 from the target and drawable provider given.
     */
    Disposable3 createTarget(GenericViewTarget viewTarget, DrawableProvider drawableProvider);
}
