/*
 * Static helpers around one lazily loaded, process-wide KeyStore: lookups by alias, generation of
 * key pairs held inside the provider, and a probe that checks whether elliptic-curve key agreement
 * works with a stored key. Every lookup and the probe go through getKeyStore, which creates and
 * loads the shared instance on first use and hands the same instance to later callers. Lookups
 * throw GeneralSecurityException instead of returning null when an alias has no entry. The
 * generators only create keys under an alias. The probe expects getPrivateKey to find a key
 * created during the probe, and it removes an entry when any step fails.
 */
package app.core;

import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.KeyAgreement;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public abstract class KeyStoreHelper {

    /**
     * Six decoded strings, filled once when the class initializes. The array is public and
     * mutable, so callers can change its elements.
     */
    public static final String[] names;
    public static final OAEPParameterSpec oaepSpec;
    /**
     * Volatile so a thread that reads a non-null value also sees the loaded store written before
     * it.
     */
    public static volatile KeyStore keyStore;

    static {
        EncodedStrings.decode(-128208853442241L);
        EncodedStrings.decode(-128243213180609L);
        EncodedStrings.decode(-128311932657345L);
        EncodedStrings.decode(-128419306839745L);
        EncodedStrings.decode(-128522386054849L);
        EncodedStrings.decode(-128629760237249L);
        EncodedStrings.decode(-128672709910209L);
        EncodedStrings.decode(-128741429386945L);
        names = new String[]{EncodedStrings.decode(-128904638144193L), EncodedStrings.decode(-128973357620929L),
                EncodedStrings.decode(-129029192195777L), EncodedStrings.decode(-129080731803329L),
                EncodedStrings.decode(-129158041214657L), EncodedStrings.decode(-129231055658689L)};

        // OAEP parameters with SHA-1 for MGF1 and the default PSource, which is an empty label.
        // The digest and mask-function names are the two decoded strings.
        oaepSpec = new OAEPParameterSpec(
                EncodedStrings.decode(-129308365070017L),
                EncodedStrings.decode(-129342724808385L),
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
        );
    }

    /**
     * Returns the certificate for the alias, or throws GeneralSecurityException naming the alias
     * when the store has no certificate under it.
     */
    public static Certificate getCertificate2(String name) throws GeneralSecurityException {
        KeyStore keyStore = getKeyStore();
        Certificate certificate = keyStore.getCertificate(name);
        if (certificate == null) {
            throw new GeneralSecurityException(EncodedStrings.decode(-127577493249729L) + name
                    + EncodedStrings.decode(-127603263053505L));
        }
        return certificate;
    }

    public static PrivateKey getPrivateKey(String name) throws GeneralSecurityException {
        KeyStore keyStore = getKeyStore();
        // The key is read with a null password. An entry whose key is not a PrivateKey makes the
        // cast throw ClassCastException.
        PrivateKey privateKey = (PrivateKey) keyStore.getKey(name, null);
        if (privateKey == null) {
            throw new GeneralSecurityException(EncodedStrings.decode(-127796536581825L) + name
                    + EncodedStrings.decode(-127822306385601L));
        }
        return privateKey;
    }

    /**
     * Returns true only if every step succeeds: creating an agreement-purpose pair under an alias,
     * creating a second pair outside the store, then running one agreement between the stored
     * private key and the second pair's public key.
     */
    public static boolean isEcAgreementSupported() {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(EncodedStrings.decode(-126692729986753L), EncodedStrings.decode(-126705614888641L));
            // The second Builder argument is the purposes bitmask. In KeyProperties, 64 is
            // PURPOSE_AGREE_KEY.
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(EncodedStrings.decode(-126774334365377L), 64).setAlgorithmParameterSpec(new ECGenParameterSpec(EncodedStrings.decode(-126877413580481L))).build());
            keyPairGenerator.generateKeyPair();
            KeyPairGenerator keyPairGenerator2 = KeyPairGenerator.getInstance(EncodedStrings.decode(-126920363253441L));
            keyPairGenerator2.initialize(new ECGenParameterSpec(EncodedStrings.decode(-126933248155329L)));
            KeyAgreement keyAgreement = KeyAgreement.getInstance(EncodedStrings.decode(-126976197828289L), EncodedStrings.decode(-126997672664769L));
            keyAgreement.init(getPrivateKey(EncodedStrings.decode(-127066392141505L)));
            // One phase with lastPhase true completes a two-party agreement, so generateSecret can
            // run directly after it.
            keyAgreement.doPhase(keyPairGenerator2.generateKeyPair().getPublic(), true);
            keyAgreement.generateSecret();
            return true;
        } catch (Exception e) {
            // On any failure, a keystore entry is deleted. Errors from getting the store or from
            // the deletion are swallowed so the method still returns false.
            try {
                KeyStore keyStore = getKeyStore();
                keyStore.deleteEntry(EncodedStrings.decode(-127169471356609L));
            } catch (Exception ignored) {
            }
            return false;
        }
    }

    public static KeyStore getKeyStore() {
        try {
            // Fast path: after the first load, one volatile read returns the store with no
            // locking.
            KeyStore keyStore2 = keyStore;
            if (keyStore2 != null) {
                return keyStore2;
            }
            KeyStore loaded;
            synchronized (KeyStoreHelper.class) {
                // Checked again under the lock, so two threads that both saw null load the store
                // only once.
                if (keyStore == null) {
                    try {
                        KeyStore keyStore3 = KeyStore.getInstance(EncodedStrings.decode(-128015579913921L));
                        // load(null) initializes a store that needs no input stream. The field is
                        // assigned only after load returns, so other threads never get an unloaded
                        // store.
                        keyStore3.load(null);
                        keyStore = keyStore3;
                    } catch (GeneralSecurityException e) {
                        throw e;
                    } catch (Exception e2) {
                        // Non-security exceptions, such as the IOException that load can throw,
                        // are wrapped, so callers see only GeneralSecurityException.
                        throw new GeneralSecurityException(EncodedStrings.decode(-128084299390657L), e2);
                    }
                }
                loaded = keyStore;
            }
            return loaded;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so a GeneralSecurityException reaches callers even though
            // this method declares none. The throw keyword is only there to satisfy the compiler,
            // because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public static void generateEcKeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(EncodedStrings.decode(-126426442014401L), EncodedStrings.decode(-126439326916289L));
        // Purposes 12 combine PURPOSE_SIGN (4) and PURPOSE_VERIFY (8). The provider keeps the
        // generated pair under the builder's alias, so the returned pair is discarded.
        keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(EncodedStrings.decode(-126508046393025L), 12)
                .setAlgorithmParameterSpec(new ECGenParameterSpec(EncodedStrings.decode(-126615420575425L)))
                .setDigests(EncodedStrings.decode(-126658370248385L))
                .build());
        keyPairGenerator.generateKeyPair();
    }

    public static void generateDecryptionKeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(EncodedStrings.decode(-127272550571713L), EncodedStrings.decode(-127289730440897L));
        // Purpose 2 is PURPOSE_DECRYPT. The pair is a 2048-bit key with two allowed digests and
        // one encryption padding, and it stays in the provider under the alias.
        keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(EncodedStrings.decode(-127358449917633L), 2)
                .setKeySize(2048)
                .setDigests(EncodedStrings.decode(-127465824100033L), EncodedStrings.decode(-127500183838401L))
                .setEncryptionPaddings(EncodedStrings.decode(-127525953642177L))
                .build());
        keyPairGenerator.generateKeyPair();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // no ClassCastException can occur here.
        throw (T) thrown;
    }
}
