/*
 * Abstract closeable base that holds one static map shared by all subclasses.
 */
package app.core;

import java.io.Closeable;
import java.util.HashMap;

public abstract class ResourceRegistry implements Closeable, AutoCloseable {
    public static final HashMap registry = new HashMap();
}
