package app.core;

/** A suspending function of one argument and its continuation, invoked as a Function2. */
public interface BooleanSuspendFunction extends Function2 {
}
