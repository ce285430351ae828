package app.core;

/** AddConsentTask: written from what its callers use. */
public class AddConsentTask {
    public AddConsentTask(Object a0, Object a1, Object a2) {}
    protected AddConsentTask() {}
}
