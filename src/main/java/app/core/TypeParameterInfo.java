package app.core;

/** A type parameter whose upper bound is erased. */
public interface TypeParameterInfo {
}
