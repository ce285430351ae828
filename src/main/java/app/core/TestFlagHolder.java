/*
 * Creates six test measurement flags when the class loads, all from one content URI. The defaults
 * are false, -1, -3.0, -2, -1 and "---". The int flag is stored as a long and is narrowed by
 * FlagValueSupplier2 kind 3.
 */
package app.core;

import android.net.Uri;

public final class TestFlagHolder implements TestFlagProvider {
    public static final Flag4 testBooleanFlag;
    public static final Flag4 testCachedLongFlag;
    public static final Flag4 testDoubleFlag;
    public static final Flag4 testIntFlag;
    public static final Flag4 testLongFlag;
    public static final Flag4 testStringFlag;

    static {
        final Uri uri = FlagUris.getContentUri();
        final TaskResult taskResult = new TaskResult(uri, true, true);
        testBooleanFlag = taskResult.createBooleanFlag("measurement.test.boolean_flag", false);
        testCachedLongFlag = taskResult.createLongFlag("measurement.test.cached_long_flag", -1L);
        Double d = -3.0;
        Object lock = Flag4.lock;
        // Built with the Flag4 constructor directly, unlike the other flags, which come from
        // TaskResult helpers.
        testDoubleFlag = new Flag4(taskResult, "measurement.test.double_flag", d, 2);
        testIntFlag = taskResult.createLongFlag("measurement.test.int_flag", -2L);
        testLongFlag = taskResult.createLongFlag("measurement.test.long_flag", -1L);
        testStringFlag = taskResult.createStringFlag("measurement.test.string_flag", "---");
    }
}
