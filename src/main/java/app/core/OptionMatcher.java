package app.core;

/**
 * Visits the options of a config store one by one; returning false stops the visit.
 */
public interface OptionMatcher {
    boolean onOptionMatched(CaptureRequestOption option);
}
