package app.core;

/** DateValue: written from what its callers use. */
public interface DateValue {
}
