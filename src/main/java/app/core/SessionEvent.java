package app.core;

/** A zoom session event of the camera logs; SessionEventEncoder writes its fields (all unset). */
public final class SessionEvent {
}
