package app.core;

/** SetDefaultTask: written from what its callers use. */
public class SetDefaultTask {
    public SetDefaultTask(Object a0, Object a1) {}
    protected SetDefaultTask() {}
}
