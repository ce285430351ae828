package app.core;

/** What a beneficiary lookup searches. */
public interface LookupTarget {
}
