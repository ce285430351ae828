package app.core;

/** ReflectiveAdapter: written from what its callers use. */
public class ReflectiveAdapter {
}
