/*
 * Holds one cached thread pool, created when the class loads and shared by every caller.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
