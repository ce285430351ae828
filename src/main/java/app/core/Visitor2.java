package app.core;

import java.io.File;

/** A disk cache of files by key: getFile finds the file for a key, update writes one through the writer. */
public interface Visitor2 {
    File getFile(DigestUpdater2 key);

    void update(DigestUpdater2 key, ActivityHelper writer);
}
