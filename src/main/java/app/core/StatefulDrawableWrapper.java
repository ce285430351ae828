/*
 * MaterialShapeDrawable built from a ShapeAppearanceModel that reports itself stateful at all
 * times, whatever its contents.
 */
package app.core;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class StatefulDrawableWrapper extends MaterialShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawableWrapper(com.google.android.material.shape.ShapeAppearanceModel shapeappearancemodel) {
        super(shapeappearancemodel);
    }
}
