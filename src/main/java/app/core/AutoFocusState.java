/*
 * Enumerates auto-focus states, from unknown and inactive through searching to converged or
 * locked.
 */
package app.core;

public enum AutoFocusState {
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED
}
