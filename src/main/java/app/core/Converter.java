/*
 * Maps an arbitrary input value to a Request3; each implementation defines the mapping.
 */
package app.core;

public interface Converter {
    Request3 convert(Object value);
}
