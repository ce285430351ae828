package app.core;

/**
 * SessionGuard under another name: every member is SessionGuard's own.
 */
public class ActivityTracker extends SessionGuard {
}
