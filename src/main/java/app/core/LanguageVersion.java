package app.core;

/**
 * Which version a version requirement names: of the language, the compiler or the API. The
 * ordinal is the wire value.
 */
public enum LanguageVersion {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION
}
