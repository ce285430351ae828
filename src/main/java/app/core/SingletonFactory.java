/*
 * Lazily creates and caches three process-wide instances, two executors and a main-thread
 * HandlerExecutor, each kept in a static field of another class, and offers a hash scrambling
 * helper. Each getter returns the cached field without locking when it is set; otherwise it locks,
 * re-reads the field so a thread that lost the race reuses the winner's instance, and only then
 * builds and stores one.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class SingletonFactory {
    /**
     * Multipliers for scrambleHash; int multiplication wraps on overflow, keeping only the low 32
     * bits.
     */
    private static final int C1_32 = 0xCC9E2D51;
    private static final int C2_32 = 0x1B873593;

    public static final Executors2 getExecutor() {
        Executors2 factory;
        Executors2 existing = Executors2.instance;
        if(existing != null) {
            return existing;
        }
        synchronized(Executors2.class) {
            factory = Executors2.instance;
            // Re-checked under the lock so two callers that both saw null create only one
            // instance.
            if(factory == null) {
                factory = new Executors2(0);
                Executors2.instance = factory;
            }
            return factory;
        }
    }

    public static final ThreadPoolHolder getThreadPoolHolderInstance() {
        ThreadPoolHolder factory;
        ThreadPoolHolder existing = ThreadPoolHolder.defaultInstance;
        if(existing != null) {
            return existing;
        }
        synchronized(ThreadPoolHolder.class) {
            factory = ThreadPoolHolder.defaultInstance;
            if(factory == null) {
                factory = new ThreadPoolHolder(0);
                ThreadPoolHolder.defaultInstance = factory;
            }
            return factory;
        }
    }

    public static final HandlerExecutor mainThreadExecutor() {
        HandlerExecutor factory;
        HandlerExecutor existing = ProcessUtils.handlerExecutor;
        if(existing != null) {
            return existing;
        }
        // Locks ProcessUtils.class because the cached instance lives in ProcessUtils.handlerExecutor, not
        // in HandlerExecutor.
        synchronized(ProcessUtils.class) {
            factory = ProcessUtils.handlerExecutor;
            if(factory == null) {
                // The Handler is built on the main Looper, so its messages are handled on the main
                // thread.
                factory = new HandlerExecutor(new Handler(Looper.getMainLooper()), 0);
                ProcessUtils.handlerExecutor = factory;
            }
            return factory;
        }
    }

    // MurmurHash3 32-bit block mix: multiply, rotate left by 15, multiply.
    public static int scrambleHash(int h) {
        return Integer.rotateLeft(h * SingletonFactory.C1_32, 15) * SingletonFactory.C2_32;
    }
}
