/*
 * Holds a type parameter together with its in-projection and out-projection descriptors, all fixed
 * by the constructor in final fields.
 */
package app.core;

public final class VarianceProjection {
    public final TypeParam typeParameter;
    public final TypeDescriptor inProjection;
    public final TypeDescriptor outProjection;

    public VarianceProjection(TypeParam typeParameter, TypeDescriptor inProjection, TypeDescriptor outProjection) {
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
