package app.core;

/**
 * The boolean flags that SingletonProvider2 supplies: the flags object its provider holds, read
 * through MarkerInterface3.
 */
public final class BoolFlags2 implements MarkerInterface3 {
}
