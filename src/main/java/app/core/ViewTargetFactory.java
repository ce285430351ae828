/*
 * Stateless factory that wraps a coil GenericViewTarget and a DrawableProvider in a new
 * ResultTargetBinder. All instances compare equal and share the class's hash code, so any one can
 * stand in for another as a map key or in equality checks.
 */
package app.core;

import coil.target.GenericViewTarget;

public final class ViewTargetFactory implements ViewTargetFactory2 {
    @Override
    public final Disposable3 createTarget(GenericViewTarget genericViewTarget, DrawableProvider drawableProvider) {
        return new ResultTargetBinder(genericViewTarget, drawableProvider);
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof ViewTargetFactory;
    }

    @Override
    public final int hashCode() {
        return ViewTargetFactory.class.hashCode();
    }
}
