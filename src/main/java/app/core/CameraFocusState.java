/*
 * Lists seven camera autofocus states, from unknown through locked focus results.
 */
package app.core;

public enum CameraFocusState {
    UNKNOWN,
    INACTIVE,
    SCANNING,
    PASSIVE_FOCUSED,
    PASSIVE_NOT_FOCUSED,
    LOCKED_FOCUSED,
    LOCKED_NOT_FOCUSED,
}
