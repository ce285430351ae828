package app.core;

import android.os.DeadObjectException;
import com.google.android.gms.common.api.Status;

/** FeatureCallback: written from what its callers use. */
public class FeatureCallback {
    public FeatureCallback(int a0) {}
    protected FeatureCallback() {}
    public boolean hasFeature(ClientRecord a0) { return false; }
    public RolloutStatus[] getRolloutStatuses(ClientRecord a0) { return null; }
    public void onStatus(Status a0) {}
    public void onError(RuntimeException a0) {}
    public void execute(ClientRecord a0) throws DeadObjectException {}
    public void notifyListener(StateHolder2 a0, boolean a1) {}
}
