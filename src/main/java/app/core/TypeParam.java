package app.core;

/** A type parameter, as a variance projection refers to it. */
public interface TypeParam {
}
