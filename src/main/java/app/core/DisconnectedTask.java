package app.core;

/**
 * Runs on a ServiceBinder3's handler when its service disconnects: the service is dropped, so the
 * next task binds again.
 */
public final class DisconnectedTask implements Runnable {
    public final ServiceConnectionImpl connection;

    public DisconnectedTask(ServiceConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        ServiceBinder3 owner = (ServiceBinder3) connection.owner;
        owner.service = null;
        owner.isBinding = false;
    }
}
