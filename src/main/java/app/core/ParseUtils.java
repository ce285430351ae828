package app.core;

/**
 * StringUtils under another name: every member is StringUtils' own.
 */
public abstract class ParseUtils extends StringUtils {
}
