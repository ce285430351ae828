/*
 * Completes a service connection for a ConnectionOwner once a service object arrives. Under the
 * owner's lock, it clears the connecting flag. If the manager is not yet connected, it then logs,
 * installs the service, calls onConnected and runs queued tasks. Kind 0 logs a plain service
 * connection. Every other kind logs a remote connection, then shuts down and clears the manager's
 * executor outside the lock.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ServiceConnectedTask implements Runnable {

  public final int kind;
  public final RemoteSessionService callback;
  public final ConnectionOwner owner;

  /**
   * Kind 1 rejects a null owner at construction; other kinds store it unchecked, and it fails only
   * when run locks on it.
   */
  public ServiceConnectedTask(ConnectionOwner outer, RemoteSessionService callback, int typeCheck) {
    this.kind = typeCheck;
    switch (typeCheck) {
      case 1:
        this.callback = callback;
        Objects.requireNonNull(outer);
        this.owner = outer;
        break;
      default:
        this.callback = callback;
        this.owner = outer;
    }
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ConnectionOwner outer = owner;
        // Locking on the owner means two tasks for the same owner run this block one at a time, so
        // each sees the other's connected state.
        synchronized (outer) {
          outer.connecting = false;
          ConnectionManager connectionManager = outer.manager;
          if (!connectionManager.isConnected()) {
            EventLogger logger = ((AppServices) connectionManager.services).logger;
            AppServices.checkInitialized(logger);
            logger.connectionLog.log("Connected to service");
            connectionManager.ensureReady();
            // The service is assigned before onConnected and before queued tasks run, so both of
            // those see it.
            connectionManager.service = callback;
            connectionManager.onConnected();
            connectionManager.runPendingTasks();
          }
        }
        break;
      default:
        ConnectionOwner outer2 = owner;
        synchronized (outer2) {
          outer2.connecting = false;
          ConnectionManager connectionManager = outer2.manager;
          if (!connectionManager.isConnected()) {
            EventLogger logger = ((AppServices) connectionManager.services).logger;
            AppServices.checkInitialized(logger);
            logger.remoteConnectionLog.log("Connected to remote service");
            connectionManager.ensureReady();
            connectionManager.service = callback;
            connectionManager.onConnected();
            connectionManager.runPendingTasks();
          }
        }
        ConnectionManager connectionManager = owner.manager;
        ExecutorService executorService = connectionManager.executor;
        // The executor is shut down even when the manager was already connected; nulling it turns
        // a repeated run of this step into a no-op.
        if (executorService != null) {
          executorService.shutdownNow();
          connectionManager.executor = null;
        }
    }
  }

}
