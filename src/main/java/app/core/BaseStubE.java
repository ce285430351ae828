/*
 * Declares an abstract SheetBase subclass implementing RemoteInterface2, with a zero default flag.
 */
package app.core;

public abstract class BaseStubE extends SheetBase implements RemoteInterface2 {
    public static final int DEFAULT_FLAG = 0;
}
