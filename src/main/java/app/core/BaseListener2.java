package app.core;

/** Common super type of the listener and marker interfaces that extend it; it adds no member. */
public interface BaseListener2 {
}
