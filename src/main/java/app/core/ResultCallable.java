/*
 * Callable that returns the instance id from an InstanceIdStore; every kind value, known or not,
 * makes the same getInstanceId call.
 */
package app.core;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final InstanceIdStore source;

    public ResultCallable(InstanceIdStore source, int fetchType) {
        kind = fetchType;
        this.source = source;
    }

    @Override
    public Object call() {
        return switch (kind) {
            case 0 -> source.getInstanceId();
            case 1 -> source.getInstanceId();
            default -> source.getInstanceId();
        };
    }
}
