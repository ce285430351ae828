package app.core;

/** A reflected property. */
public interface Property2 extends Callable2 {
}
