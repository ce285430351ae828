/*
 * Builds a string key for a File from its path, optionally followed by a colon and its
 * last-modified time, so an edited file gets a new key.
 */
package app.core;

import java.io.File;

public final class FileKey implements StringResolver {
    public final boolean includeLastModified;

    public FileKey(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public String resolve(Object data, FetchOptions options) {
        // data must be a File; any other type throws ClassCastException.
        File file = (File) data;
        return this.includeLastModified
                ? file.getPath() + ":" + file.lastModified()
                : file.getPath();
    }
}
