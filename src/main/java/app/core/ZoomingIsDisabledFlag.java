package app.core;

/** ZoomingIsDisabledFlag: written from what its callers use. */
public interface ZoomingIsDisabledFlag {
}
