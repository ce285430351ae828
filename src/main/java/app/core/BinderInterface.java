package app.core;

/** BinderInterface: written from what its callers use. */
public interface BinderInterface {
}
