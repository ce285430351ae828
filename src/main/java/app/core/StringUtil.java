package app.core;

/** The string helpers (StringUtils) under the name some callers use. */
public abstract class StringUtil extends StringUtils {
}
