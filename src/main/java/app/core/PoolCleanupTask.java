/*
 * One scheduled task class whose getDelay body depends on taskType. Type 0 trims and may rebuild a
 * journal cache, 1 pings a connection, 2 evicts idle pooled connections, and any other value runs
 * a DefaultTypeProvider. target must have the type that matches taskType, or the cast throws
 * ClassCastException. Cases 0, 1 and the default return -1, while case 2 computes the delay before
 * its next run.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PoolCleanupTask extends ScheduledTask3 {

    public final int taskType;
    public final java.lang.Object target;

    /**
     * The two constructors differ only in argument order, and each passes the name and true to
     * ScheduledTask3.
     */
    public PoolCleanupTask(java.lang.Object target, java.lang.String name, int type) {
        super(name, true);
        this.taskType = type;
        this.target = target;
    }

    public PoolCleanupTask(java.lang.String name, java.lang.Object target, int type) {
        super(name, true);
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final long getDelay() {
        switch (taskType) {
            case 0: {
                JournalCache diskCache = (JournalCache) target;
                // The work runs under the cache's monitor and is skipped when the cache is not yet
                // initialized or is already closed.
                synchronized (diskCache) {
                    if (diskCache.initialized && !diskCache.closed) {
                        try {
                            diskCache.trimToLimit();
                        } catch (IOException e) {
                            diskCache.trimFailed = true;
                        }
                        try {
                            if (diskCache.needsRebuild()) {
                                diskCache.rebuildJournal();
                                diskCache.opCount = 0;
                            }
                        } catch (IOException e) {
                            // After a failed rebuild, journal writes go to a buffered DiscardSink,
                            // so they are dropped instead of throwing.
                            diskCache.rebuildFailed = true;
                            diskCache.journalWriter = BufferedSinks.buffer(new DiscardSink());
                        }
                    }
                }
                return -1L;
            }
            case 1: {
                ConnectionHandle connection = (ConnectionHandle) target;
                try {
                    connection.writer.ping(2, 0, false);
                } catch (IOException e) {
                    // If the ping cannot be written, the connection is closed with the caught
                    // exception.
                    connection.closeWithError(2, 2, e);
                }
                return -1L;
            }
            case 2: {
                // Evicts the longest idle connection, or returns the delay until the next check.
                ConnectionPool2 cleanup = (ConnectionPool2) target;
                long now = System.nanoTime();
                int inUseCount = 0;
                int idleCount = 0;
                long longestIdleDuration = Long.MIN_VALUE;
                PooledConnection longestIdleConnection = null;

                // Each connection is checked under its own lock. A checkConnection result above 0
                // counts it as in use; otherwise its time since idleAtNanos competes for the
                // longest idle.
                for (PooledConnection connection : (ConcurrentLinkedQueue<PooledConnection>) cleanup.connections) {
                    synchronized (connection) {
                        if (cleanup.checkConnection(connection, now) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleDuration = now - connection.idleAtNanos;
                            if (idleDuration > longestIdleDuration) {
                                longestIdleConnection = connection;
                                longestIdleDuration = idleDuration;
                            }
                        }
                    }
                }

                long result;
                // Evicts when the longest idle time reaches keepAliveNs or more than five
                // connections are idle. The result 0 asks for an immediate rerun to look at the
                // rest.
                if (longestIdleDuration >= cleanup.keepAliveNs || idleCount > 5) {
                    result = 0L;

                    synchronized (longestIdleConnection) {
                        if (!longestIdleConnection.allocations.isEmpty()) {
                            return result;
                        }
                        // Checked again under the lock: if the connection gained an allocation or
                        // its idleAtNanos changed since the scan, nothing is evicted and 0 still
                        // triggers a quick rerun.
                        if (longestIdleConnection.idleAtNanos + longestIdleDuration != now) {
                            return result;
                        }
                        longestIdleConnection.noNewExchanges = true;
                        ((ConcurrentLinkedQueue<?>) cleanup.connections).remove(longestIdleConnection);
                    }

                    // The socket is closed after the connection lock is released.
                    Socket socket = longestIdleConnection.socket;
                    Timeouts2.closeQuietly(socket);

                    if (((ConcurrentLinkedQueue<?>) cleanup.connections).isEmpty()) {
                        ((Cleaner2) cleanup.cleaner).stop();
                    }
                } else if (idleCount > 0) {
                    // For example, with keepAliveNs at 300 s and the longest idle at 120 s among
                    // three idle connections, nothing is evicted and the next check comes in 180
                    // s.
                    result = cleanup.keepAliveNs - longestIdleDuration;
                } else if (inUseCount > 0) {
                    // Only busy connections remain, so the next check waits one full keep-alive
                    // period.
                    result = cleanup.keepAliveNs;
                } else {
                    // -1 is returned when the pool holds no connections.
                    result = -1L;
                }
                return result;
            }
            default: {
                ((DefaultTypeProvider) target).run();
                return -1L;
            }
        }
    }
}
