package app.core;

/** Names the context that an unhandled coroutine exception came from; it has no stack trace. */
public final class DiagnosticContextException extends RuntimeException {
    public final transient Transformer context;

    public DiagnosticContextException(Transformer context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(context);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
