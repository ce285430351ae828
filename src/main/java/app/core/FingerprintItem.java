package app.core;

import java.util.List;

/** A fingerprint report of one signal group: its id, title, fingerprint value and groups of signals. */
public final class FingerprintItem {
    public final String id;
    public final String title;
    public final String fingerprintValue;
    public final List items;

    public FingerprintItem(String id, String title, String fingerprintValue, List items) {
        this.id = id;
        this.title = title;
        this.fingerprintValue = fingerprintValue;
        this.items = items;
    }
}
