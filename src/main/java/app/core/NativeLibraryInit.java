/*
 * Loading this class runs Initializer.init once, through its static block.
 */
package app.core;

public final class NativeLibraryInit implements Tag2 {
    static {
        Initializer.init();
    }
}
