package app.core;

/** The name a beneficiary lookup matches. */
public interface LookupName {
}
