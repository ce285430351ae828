package app.core;

import android.os.Parcel;

/** SheetBase: written from what its callers use. */
public class SheetBase {
    public SheetBase(String a0, int a1) {}
    protected SheetBase() {}
    public boolean onTransact(int a0, Parcel a1, Parcel a2) { return false; }
    public boolean dispatchTransaction(int a0, Parcel a1, Parcel a2) { return false; }
    public Object attachInterface(IntegrityTokenCallback a0, String a1) { return null; }
}
