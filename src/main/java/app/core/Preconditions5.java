/*
 * Throws a NullPointerException carrying the given message when the object is null.
 */
package app.core;

public abstract class Preconditions5 {

    public static void checkNotNull(Object obj, String errMessage) {
        if (obj == null ) {
            throw new NullPointerException(errMessage);
        }
    }
}
