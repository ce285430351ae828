package app.core;

/** dw3: written from what its callers use. */
public interface dw3 {
}
