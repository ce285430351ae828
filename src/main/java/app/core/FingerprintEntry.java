package app.core;

import java.util.List;

/** One titled group of a fingerprint report: its (name, value) pairs. */
public final class FingerprintEntry {
    public final List fields;
    public final String title;

    public FingerprintEntry(List fields, String title) {
        Preconditions2.checkNotNullParameter(fields, "fields");
        this.fields = fields;
        this.title = title;
    }
}
