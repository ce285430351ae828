package app.core;

import java.io.File;

/** A file sent as one part of a multipart request, with the content type to send it under (null: guessed from the name). */
public final class FileEntry {
    public final File file;
    public final String contentType;

    public FileEntry(File file, String contentType) {
        this.file = file;
        this.contentType = contentType;
    }
}
