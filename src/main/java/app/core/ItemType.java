package app.core;

/** ItemType: written from what its callers use. */
public @interface ItemType {
}
