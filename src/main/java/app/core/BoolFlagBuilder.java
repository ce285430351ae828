package app.core;

/** BoolFlagBuilder: written from what its callers use. */
public interface BoolFlagBuilder {
}
