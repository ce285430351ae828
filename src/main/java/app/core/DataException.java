/*
 * IOException subclass with no message or cause.
 */
package app.core;

import java.io.IOException;

public final class DataException extends IOException {
    public DataException() {
        super();
    }
}
