package app.core;

/**
 * The flag a zip entry's extra-field reader shares with its per-field callback (Zip64ExtraParser): seen is set
 * once the entry's zip64 field has been read, so a second one is refused.
 */
public final class ExtraRecord {
    public boolean seen;
}
