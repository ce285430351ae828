package app.core;

/**
 * DialogUtils under another name: every member is DialogUtils' own.
 */
public class AppUtils extends DialogUtils {
}
