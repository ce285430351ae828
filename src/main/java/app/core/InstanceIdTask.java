package app.core;

/** InstanceIdTask: written from what its callers use. */
public class InstanceIdTask {
    public InstanceIdTask(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {}
    protected InstanceIdTask() {}
}
