package app.core;

/** A reflected callable (function or property). */
public interface Callable2 {
}
