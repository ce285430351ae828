/*
 * Registers three boolean measurement flags under the flag content URI, all defaulting to true;
 * only the consent fix flag is kept for reading.
 */
package app.core;

import android.net.Uri;

public final class TcfFlagHolder implements TcfFlagProvider {
    public static final Flag4 TCF_CONSENT_FIX;

    static {
        Uri uri = FlagUris.getContentUri();
        TaskResult taskResult = new TaskResult(uri, true, true);
        TCF_CONSENT_FIX = taskResult.createBooleanFlag("measurement.tcf.consent_fix", true);
        taskResult.createBooleanFlag("measurement.tcf.client", true);
        taskResult.createBooleanFlag("measurement.tcf.empty_pref_fix", true);
    }
}
