/*
 * Converts an object into a Session and names its target class.
 */
package app.core;

public interface TypeConverter {
    Class getTargetType();
    Session convert(Object obj);
}
