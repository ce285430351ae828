package app.core;

/** A reflected function that can be invoked. */
public interface Invoker {
}
