package app.core;

/**
 * DialogUtils under another name: every member is DialogUtils' own.
 */
public class ResourceWrapper extends DialogUtils {
}
