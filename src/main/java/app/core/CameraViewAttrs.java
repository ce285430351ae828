/*
 * Holds one constant array of five integer ids, named as view attributes.
 */
package app.core;

public abstract class CameraViewAttrs {
    public static final int[] ATTRIBUTES = {2130968894, 2130968895, 2130968896, 2130968897, 2130968898};
}
