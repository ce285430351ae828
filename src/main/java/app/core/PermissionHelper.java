package app.core;

/**
 * PermissionChecker under another name: every member is PermissionChecker's own.
 */
public class PermissionHelper extends PermissionChecker {
}
