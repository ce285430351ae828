package app.core;

/**
 * PermissionChecker under another name: every member is PermissionChecker's own.
 */
public class ContactPermissions2 extends PermissionChecker {
}
