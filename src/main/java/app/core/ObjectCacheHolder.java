/*
 * Holds a process-wide lock object and a raw HashMap cache as shared static fields.
 */
package app.core;

import java.util.HashMap;

public abstract class ObjectCacheHolder {
    public static final Object lock = new Object();
    public static final HashMap cache = new HashMap<>();
}
