package app.core;

/** ConsentSignal: written from what its callers use. */
public enum ConsentSignal {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA;
}
