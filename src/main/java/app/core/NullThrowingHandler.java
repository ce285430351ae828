/*
 * handleError never returns a value: throw null raises a NullPointerException.
 */
package app.core;

public final class NullThrowingHandler extends BaseErrorHandler {
    @Override
    public final boolean handleError(Throwable th) {
        throw null;
    }
}
