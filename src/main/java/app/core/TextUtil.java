package app.core;

/** The string helpers (ParseUtils, StringUtils) under the name some callers use. */
public abstract class TextUtil extends ParseUtils {
}
