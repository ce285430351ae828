/*
 * Serves a fixed 25-byte value over Binder. Transaction 1 returns the bytes wrapped in an
 * ObjectWrapper, and transaction 2 returns their array hash. Subclasses supply the bytes through
 * getBytes. The hash is computed once in the constructor and reused for getVersion, hashCode and
 * the quick check in equals.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * A RPC stub for certificate data.
 */

public abstract class CertificateData extends BinderStub implements ConfigService {
    public final int bytesHash;

    /**
     * Enforces that bytes be 25 bytes long.
     */

    public CertificateData(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData", 3);
        // Any other length throws here, before the hash is computed.
        Preconditions4.checkArgument(bytes.length == 25);
        bytesHash = Arrays.hashCode(bytes);
    }

    /**
     * ISO-8859-1 maps each char from 0 to 255 to one byte. Every Java platform must support it, so
     * the catch only satisfies the checked exception.
     */
    public static byte[] getBytesIso88591(String string) {
        try {
            return string.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int getVersion() {
        return bytesHash;
    }

    @Override
    public final IObjectWrapper getConfig() {
        byte[] bytes = getBytes();
        return ObjectWrapper.wrap(bytes);
    }

    @Override
    public final boolean onTransact(int code, Parcel from, Parcel to) {
        // Unknown codes return false, telling the caller the transaction was not handled.
        switch (code) {
            case 1:
                IObjectWrapper iBandwidthEstimator = getConfig();
                to.writeNoException();
                ParcelHelper.writeStrongInterface(to, iBandwidthEstimator);
                return true;
            case 2:
                to.writeNoException();
                to.writeInt(bytesHash);
                return true;
            default:
                return false;
        }
    }

    public abstract byte[] getBytes();

    @Override
    public final boolean equals(Object other) {
        IObjectWrapper iBandwidthEstimator;
        if (other != null && (other instanceof ConfigService)) {
            try {
                ConfigService iCertData = (ConfigService) other;
                // Comparing the hash first skips unwrapping and byte comparison for objects whose
                // hashes differ. A matching hash still needs the full byte comparison.
                if (iCertData.getVersion() == bytesHash && (iBandwidthEstimator = iCertData.getConfig()) != null) {
                    byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(iBandwidthEstimator);
                    return Arrays.equals(getBytes(), otherBytes);
                }
                return false;
            } catch (RemoteException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Just return the hashCode computed from the bytes during construction.
        return bytesHash;
    }

}
