/*
 * Names the two source languages, JAVA and KOTLIN.
 */
package app.core;

public enum Language {
    JAVA,
    KOTLIN;
}
