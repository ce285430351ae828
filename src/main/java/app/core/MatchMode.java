/*
 * Lists three match modes, EXACT, INEXACT and AUTOMATIC, with no added behavior.
 */
package app.core;

public enum MatchMode {
    EXACT,
    INEXACT,
    AUTOMATIC
}
