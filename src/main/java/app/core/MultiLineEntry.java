package app.core;

import java.util.List;

/** A media codec as the device reports it: its name and the MIME types it supports, one a line. */
public final class MultiLineEntry {
    public final List lines;
    public final String name;

    public MultiLineEntry(List lines, String name) {
        Preconditions2.checkNotNullParameter(lines, "lines");
        Preconditions2.checkNotNullParameter(name, "name");
        this.lines = lines;
        this.name = name;
    }
}
