package app.core;

/** ConsentStatus: written from what its callers use. */
public enum ConsentStatus {
    GRANTED, UNINITIALIZED, DENIED, POLICY;
}
