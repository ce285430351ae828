package app.core;

/** Argument checks done before a reflected caller is called. */
public final class CallerChecks {

    private CallerChecks() {
    }

    /** Throws unless the caller gets one argument per parameter. */
    public static void checkAccessible(CallableMember caller, Object[] args) {
        caller.validateArgs(args);
    }
}
