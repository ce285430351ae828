package app.core;

/**
 * Declares no methods, so implementing it needs no code.
 */
public interface MarkerInterface5 {
}
