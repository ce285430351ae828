/*
 * Abstract subclass of MainScheduler that only adds a NONE constant equal to zero.
 */
package app.core;

public abstract class BaseConstants extends MainScheduler {
    public static final int NONE = 0;
}
