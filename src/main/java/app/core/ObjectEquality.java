/*
 * Null-tolerant equality; a null first argument equals only null.
 */
package app.core;

public abstract class ObjectEquality {
    public static boolean equal(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
}
