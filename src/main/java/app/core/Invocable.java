package app.core;

/** A reflected caller that can be invoked with an argument array. */
public interface Invocable {
}
