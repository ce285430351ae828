package app.core;

/**
 * The base of the barcode readers' exceptions. Thrown often while a reader searches an image, so
 * instances are shared and carry no stack trace unless writable traces are switched on (under
 * tests).
 */
public abstract class BaseException extends Exception {

    /** Whether exceptions fill in their stack trace; shared instances are only used without it. */
    public static final boolean writableStackTrace = System.getProperty("surefire.test.class.path") != null;

    /** The same switch, under the name some readers use. */
    public static final boolean ALWAYS_NEW = writableStackTrace;

    /** The empty trace the shared instances carry. */
    public static final StackTraceElement[] stackTrace = new StackTraceElement[0];

    public static final StackTraceElement[] PREALLOCATED_STACK = stackTrace;

    public BaseException() {
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
