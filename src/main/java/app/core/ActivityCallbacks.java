package app.core;

/** ActivityCallbacks: written from what its callers use. */
public class ActivityCallbacks {
    public ActivityCallbacks(Object a0) {}
    protected ActivityCallbacks() {}
    public Object result;
}
