package app.core;

/** PlaceholderMarker: written from what its callers use. */
public class PlaceholderMarker {
}
