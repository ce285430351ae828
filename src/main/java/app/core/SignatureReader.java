package app.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** SignatureReader: written from what its callers use. */
public class SignatureReader {
    public SignatureReader(int a0) {}
    protected SignatureReader() {}
    public Signature[] getSignatures(PackageManager a0, String a1) throws PackageManager.NameNotFoundException { return null; }
}
