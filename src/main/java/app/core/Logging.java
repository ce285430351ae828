/*
 * Holds one shared BitFlagSpec, created empty when the class loads.
 */
package app.core;

public abstract class Logging {
    public static final BitFlagSpec LOG = AsciiGrid.createEmpty();
}
