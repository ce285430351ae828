package app.core;

/**
 * DialogUtils under another name: every member is DialogUtils' own.
 */
public class FontLoader extends DialogUtils {
}
