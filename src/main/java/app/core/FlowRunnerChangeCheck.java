package app.core;

/** FlowRunnerChangeCheck: written from what its callers use. */
public class FlowRunnerChangeCheck {
    public static Object checkIndex(Object a0, Object a1, Object a2) { return null; }
}
