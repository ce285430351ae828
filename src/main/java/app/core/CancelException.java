package app.core;

/**
 * Thrown when a barcode reader finds no code in the image. Shared, with no stack trace, unless
 * writable traces are on.
 */
public final class CancelException extends BaseException {

    public static final CancelException INSTANCE = new CancelException();

    static {
        INSTANCE.setStackTrace(stackTrace);
    }

    public CancelException() {
    }

    public static CancelException getInstance() {
        return writableStackTrace ? new CancelException() : INSTANCE;
    }
}
