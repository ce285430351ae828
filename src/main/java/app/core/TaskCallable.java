/*
 * A Callable bound to a task owner, service options and an extras bundle. Each call runs the
 * owner's service prepare and then execute with the stored options and extras, and returns
 * execute's result. Both branches of the constructor and of call do the same work, so kind does
 * not change the outcome.
 */
package app.core;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public final TaskOwner owner;
    public final ServiceOptions request;
    public final Bundle extras;

    public TaskCallable(TaskOwner service, ServiceOptions request, Bundle extras, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0x1:
                this.request = request;
                this.extras = extras;
                // A null service fails here with NullPointerException at construction rather than
                // later in call.
                Objects.requireNonNull(service);
                this.owner = service;
                return;
            default:
                this.request = request;
                this.extras = extras;
                Objects.requireNonNull(service);
                this.owner = service;
        }
    }

    @Override
    public Object call() {
        TaskOwner taskOwner;
        ServiceOptions serviceOptions;
        Bundle extras;
        switch (kind) {
            case 0:
                taskOwner = this.owner;
                // prepare runs before every execute, on each call, and execute's result is
                // returned unchanged.
                taskOwner.service.prepare();
                serviceOptions = this.request;
                extras = this.extras;
                return taskOwner.service.execute(serviceOptions, extras);
            default:
                taskOwner = this.owner;
                taskOwner.service.prepare();
                serviceOptions = this.request;
                extras = this.extras;
                return taskOwner.service.execute(serviceOptions, extras);
        }
    }
}
