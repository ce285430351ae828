/*
 * Exposes one boolean flag, defaulting to true, built from a content URI source.
 */
package app.core;

public final class MeasurementFlags3 implements FlagSource {
    public static final Flag4 stopBundlingFix = new TaskResult(FlagUris.contentUri(), true, true).booleanFlag("measurement.service.fix_stop_bundling_bug", true);
}
