/*
 * Contract with an on/off query and a match test applied to one Size2 value.
 */
package app.core;

public interface Filter2 {
    boolean isActive();
    boolean matches(Size2 holder);
}
