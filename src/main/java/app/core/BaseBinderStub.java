package app.core;

import java.util.List;
import android.os.Parcel;

/** BaseBinderStub: written from what its callers use. */
public class BaseBinderStub {
    public BaseBinderStub(String a0) {}
    protected BaseBinderStub() {}
    public boolean handleTransaction(int a0, Parcel a1, Parcel a2) { return false; }
    public void onItemsReceived(List a0) {}
}
