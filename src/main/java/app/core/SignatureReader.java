package app.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** SignatureReader: reads the signatures a package is signed with (SignatureFetcher reads them from the PackageManager). */
public abstract class SignatureReader {
    /** The merged class's kind, as its subclass passes it. */
    public final int kind;
    public SignatureReader(int a0) { this.kind = a0; }
    public abstract Signature[] getSignatures(PackageManager a0, String a1) throws PackageManager.NameNotFoundException;
}
