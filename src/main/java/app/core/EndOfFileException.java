/*
 * IOException with a fixed message for reading past the end of a file.
 */
package app.core;

import java.io.IOException;

public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
