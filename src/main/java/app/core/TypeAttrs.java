package app.core;

/** The attributes a type parameter's upper bound is erased with. */
public interface TypeAttrs {
}
