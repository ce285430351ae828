/*
 * Pending result with no API client whose failed result is always the Status given at
 * construction. The status passed to createFailedResult is ignored.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult2 extends BasePendingResult {
    public final Status status;

    public StatusPendingResult2(Status status) {
        super((GoogleApiClient) null);
        this.status = status;
    }

    @Override
    public final Status createFailedResult(Status status) {
        return this.status;
    }
}
