/*
 * Runs a remote call as a Callable: it takes an owner, three string arguments and a task id, and
 * on call() gets the RemoteService from the owner's wrapper and passes the arguments on. The task
 * id only matters in call(), where it picks invokeFirst or invokeSecond. The wrapper is asked to
 * get ready before its service is read.
 */
package app.core;

import java.util.concurrent.Callable;

public final class CallableTask2 implements Callable {
    public final String argument1;
    public final String argument2;
    public final String argument3;
    public final OwnerHolder owner;
    /**
     * Picks the remote method in call(): 0 or 1 goes to invokeFirst, and any other value goes to
     * invokeSecond (for example 3 falls to the default branch).
     */
    public final int taskId;

    public CallableTask2(OwnerHolder owner, String argument1, String argument2, String argument3, int taskId) {
        this.taskId = taskId;
        // Every branch stores the same values, so taskId has no effect on construction.
        switch (taskId) {
            case 1:
                this.argument1 = argument1;
                this.argument2 = argument2;
                this.argument3 = argument3;
                // Calling getClass() on a null owner throws NullPointerException, so no task can
                // be built without an owner.
                owner.getClass();
                this.owner = owner;
                return;
            case 2:
                this.argument1 = argument1;
                this.argument2 = argument2;
                this.argument3 = argument3;
                owner.getClass();
                this.owner = owner;
                return;
            case 3:
                this.argument1 = argument1;
                this.argument2 = argument2;
                this.argument3 = argument3;
                owner.getClass();
                this.owner = owner;
                return;
            default:
                this.argument1 = argument1;
                this.argument2 = argument2;
                this.argument3 = argument3;
                owner.getClass();
                this.owner = owner;
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RemoteService service;
        switch (this.taskId) {
            case 0:
                OwnerHolder ownerHolder = this.owner;
                // Readiness is requested before the service field is read, so the read sees
                // whatever ensureReady set up.
                ownerHolder.wrapper.ensureReady();
                service = ownerHolder.wrapper.service;
                Clock.checkNotNull(service);
                return service.invokeFirst(this.argument1, this.argument2, this.argument3);
            case 1:
                OwnerHolder ownerHolder2 = this.owner;
                ownerHolder2.wrapper.ensureReady();
                service = ownerHolder2.wrapper.service;
                Clock.checkNotNull(service);
                return service.invokeFirst(this.argument1, this.argument2, this.argument3);
            // Id 2, and every id not matched above, forwards the same three arguments to
            // invokeSecond instead.
            case 2:
                OwnerHolder ownerHolder3 = this.owner;
                ownerHolder3.wrapper.ensureReady();
                service = ownerHolder3.wrapper.service;
                Clock.checkNotNull(service);
                return service.invokeSecond(this.argument1, this.argument2, this.argument3);
            default:
                OwnerHolder ownerHolder4 = this.owner;
                ownerHolder4.wrapper.ensureReady();
                service = ownerHolder4.wrapper.service;
                Clock.checkNotNull(service);
                return service.invokeSecond(this.argument1, this.argument2, this.argument3);
        }
    }
}
