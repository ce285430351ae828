package app.core;

/** Provides an object, made from a context. */
public interface ObjectProvider {

    Object get();

    Object getContext();
}
