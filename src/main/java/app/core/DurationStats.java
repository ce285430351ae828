package app.core;

/** Inference duration statistics in milliseconds, as StatsSerializer writes them; a null field is not set. */
public final class DurationStats {
    public Long maxMs;
    public Long minMs;
    public Long avgMs;
    public Long firstQuartileMs;
    public Long medianMs;
    public Long thirdQuartileMs;
}
