package app.core;

/** A value given to an annotation argument. */
public interface ArgumentValue {
}
