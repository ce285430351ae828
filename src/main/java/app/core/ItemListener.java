package app.core;

/** ItemListener: written from what its callers use. */
public interface ItemListener {
}
