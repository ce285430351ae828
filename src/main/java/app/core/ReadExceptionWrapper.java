/*
 * Holds the Throwable from a failed read, along with the int passed to AbstractHolder4; the
 * throwable must not be null.
 */
package app.core;

public final class ReadExceptionWrapper extends AbstractHolder4 {
    public final Throwable readException;

    public ReadExceptionWrapper(int i, Throwable readException) {
        super(i);
        Preconditions2.checkNotNullParameter(readException, "readException");
        this.readException = readException;
    }
}
