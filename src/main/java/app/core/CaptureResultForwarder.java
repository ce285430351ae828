/*
 * Forwards every capture result to the owner's ZoomControl, held in its factories field, and
 * always answers false, so this predicate never reports a match.
 */
package app.core;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultForwarder implements CaptureResultPredicate {
    public final ZoomStateControl owner;

    public CaptureResultForwarder(ZoomStateControl owner) {
        this.owner = owner;
    }

    @Override
    public final boolean matches(TotalCaptureResult result) {
        ((ZoomControl) this.owner.factories).onCaptureResult(result);
        return false;
    }
}
