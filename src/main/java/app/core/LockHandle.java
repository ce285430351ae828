package app.core;

/** A type argument as a type constructor sees it: its type, its variance and whether it is a star. */
public interface LockHandle {

    Object getType();

    Object getVarianceKind();

    boolean isLazy();
}
