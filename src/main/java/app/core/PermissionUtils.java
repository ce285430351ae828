package app.core;

/**
 * ContactPermissions under another name: every member is ContactPermissions' own.
 */
public abstract class PermissionUtils extends ContactPermissions {
}
