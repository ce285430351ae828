/*
 * Keeps a map of closeables keyed by tag, an insertion-ordered set of closeables and a volatile
 * cleared flag that other threads can read. Subclasses may override the empty onCleared hook.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class CloseableStore
{
    public final HashMap<String, Object> taggedCloseables = new HashMap();
    public final LinkedHashSet<Closeable> closeables = new LinkedHashSet();
    public volatile boolean isCleared = false;

    public CloseableStore()
    {
    }

    /**
     * Any argument that is not a Closeable, null included, is ignored. An IOException from close
     * is rethrown wrapped in an unchecked RuntimeException.
     */
    public static void closeWithRuntimeException(Object obj)
    {
        if (!(obj instanceof Closeable))
          return;

        try
        {
            ((Closeable)obj).close();
            return;
        }
        catch (IOException exception)
        {
            throw new RuntimeException(exception);
        }
    }

    public void onCleared()
    {
    }
}
