/*
 * Contract for objects that accept a new shape appearance model.
 */
package app.core;

public interface Stateful {
    void setShapeAppearanceModel(ShapeAppearanceBuilder shapeappearancemodel);
}
