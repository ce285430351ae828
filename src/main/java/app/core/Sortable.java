package app.core;

/**
 * Adds a priority computed against a DecodeOptions.
 */
public interface Sortable extends RankedBase {

    int getPriority(DecodeOptions target);
}
