package app.core;

/** FlowRunnerChangeCheck: written from what its callers use. */
public class FlowRunnerChangeCheck {
    public static String checkIndex(int a0, int a1, String a2) { return a2 + " (" + a0 + ") must be less than size (" + a1 + ")"; }
}
