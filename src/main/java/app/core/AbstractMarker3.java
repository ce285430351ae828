package app.core;

/** AbstractMarker3: written from what its callers use. */
public interface AbstractMarker3 {
}
