/*
 * Reads the signing certificates of an installed package through the platform PackageManager,
 * passing its constructor argument straight to SignatureReader.
 */
package app.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends SignatureReader {

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws PackageManager.NameNotFoundException when no package with that name is installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;

    }

    public SignatureFetcher(int trackBuffer) {
        super(trackBuffer);
    }

}
