package app.core;

public final class StatefulDrawableWrapper extends MaterialShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawableWrapper(ShapeAppearanceBuilder shapeappearancemodel) {
        super(shapeappearancemodel);
    }
}
