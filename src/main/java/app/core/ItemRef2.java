package app.core;

/** A type argument: a type with its variance, or the star projection. */
public interface ItemRef2 {

    Object getType();

    Variance getProjectionKind();

    boolean isStarProjection();
}
