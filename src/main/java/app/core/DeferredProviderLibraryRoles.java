package app.core;

import android.app.admin.DevicePolicyManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

/**
 * Library steps that stood under the name DeferredProvider in the first commit: a device-data
 * collector (kind 2: build fingerprint, OS and kernel versions, media codecs, storage encryption
 * status and security providers into a SystemInfo; its constructor took a store it did not keep)
 * and a measurement task's payload delivery (kind 3, built by RunnableTaskLibraryRoles). Nothing
 * in the app constructs either; they were moved here, unchanged but for the class name, so that
 * the camera kinds of DeferredProvider compile. It stays out of the build while the classes it
 * reaches (LruStore, DecoderHolder, MeasurementTask, PayloadConsumer) are missing.
 */
public final class DeferredProviderLibraryRoles extends LambdaFunction implements ValueProvider3 {

    public final int kind;
    public final Object source;
    public final Object argument;

    public DeferredProviderLibraryRoles(Object source, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    // Device info collector; the store is not kept
    public DeferredProviderLibraryRoles(LruStore store, Mapper2 mapper, DecoderHolder decoderHolder) {
        super(0);
        // Kind 2 keeps mapper as source and decoderHolder as argument.
        this.kind = 2;
        this.source = mapper;
        this.argument = decoderHolder;
    }

    @Override
    public final Object getValue5() {
        switch (kind) {
            case 2: {
                // Collect device info into a SystemInfo
                String final_deviceData0 = "";

                // Each probe below falls back to an empty string or list when it throws, so one
                // failing source does not stop the others.
                try {

                    Preconditions2.checkNotNullExpressionValue(Build.FINGERPRINT, "FINGERPRINT");
                    final_deviceData0 = Build.FINGERPRINT;
                } catch (Exception e) {
                    final_deviceData0 = "";
                }

                String os = "";

                try {

                    Preconditions2.checkNotNullExpressionValue(Build.VERSION.RELEASE, "RELEASE");

                    String s = Build.VERSION.RELEASE;
                    os = s;

                } catch (Exception e) {
                    os = "";
                }

                String version = "";

                try {

                    // Stored as decimal text, e.g. SDK level 33 becomes "33".
                    version = String.valueOf(Build.VERSION.SDK_INT);
                } catch (Exception e) {
                    version = "";
                }


                // Kernel version
                String os_version = "";

                try {
                    final String KEY_OS_VERSION = "os.version";
                    os_version = System.getProperty(KEY_OS_VERSION);
                    // System.getProperty returns null when the property is unset.
                    if (os_version == null) {
                        os_version = "";
                    }


                } catch (Exception e) {
                    os_version = "";
                }


                Mapper2 mapper = (Mapper2) this.source;
                // If reading the codec list throws, codecs0 reverts to this fallback and any
                // entries already added are dropped.
                List<MultiLineEntry> codecs0 = Annotations2.INSTANCE;
                try {
                    MediaCodecInfo[] codecInfos = ((MediaCodecList) mapper.codecList).getCodecInfos();
                    Preconditions2.checkNotNullExpressionValue(codecInfos, "codecList.codecInfos");
                    int codecCount = codecInfos.length;
                    ArrayList<MultiLineEntry> destination = new ArrayList(codecCount);
                    codecs0 = destination;
                    for (MediaCodecInfo info : codecInfos) {
                        String name = info.getName();
                        Preconditions2.checkNotNullExpressionValue(name, "it.name");
                        String[] supportedTypes = info.getSupportedTypes();
                        Preconditions2.checkNotNullExpressionValue(supportedTypes, "it.supportedTypes");
                        // Each entry pairs a codec's supported MIME types with its name.
                        List list = ArraysKt.toList(supportedTypes);
                        destination.add(new MultiLineEntry(list, name));
                    }
                } catch (Exception e) {
                    codecs0 = Annotations2.INSTANCE;
                }


                // Storage encryption status

                DecoderHolder decoderHolder01 = (DecoderHolder) this.argument;
                // Every path below leaves encryptionStatus non-null.
                String encryptionStatus = null;

                try {

                    DevicePolicyManager policyManager = (DevicePolicyManager) (decoderHolder01.service);

                    // A missing policy manager gives a null status, which ends up as "".
                    Integer status = policyManager == null ? null : policyManager.getStorageEncryptionStatus();

                    // Check the different statuses
                    if (status != null && status == DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED) {
                        encryptionStatus = "unsupported";
                    } else if (status != null && status == DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE) {
                        encryptionStatus = "inactive";
                    } else if (status != null && status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVATING) {
                        encryptionStatus = "activating";
                    } else if (status != null && status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE) {
                        encryptionStatus = "active";
                    } else if (status != null && status == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER) {
                        encryptionStatus = "active_per_user";
                    } else {
                        // Status codes not listed above map to "".
                        encryptionStatus = "";
                    }
                } catch (Exception e) {
                    encryptionStatus = "";
                }

                // Security providers
                List<Pair2<String, String>> providers = Annotations2.INSTANCE;

                try {
                    Provider[] providerArray = Security.getProviders();
                    Preconditions2.checkNotNullExpressionValue(providerArray, "getProviders()");
                    int providerCount = providerArray.length;
                    ArrayList<Pair2<String, String>> providerList = new ArrayList<>(providerCount);

                    for (Provider provider : providerArray) {
                        String name = provider.getName();

                        String info = provider.getInfo();
                        // A provider with no info text is stored with "".
                        String item = info == null ? "" : info;
                        providerList.add(new Pair2<>(name, item));
                    }
                    // Assigned only after the loop, so a failure partway through keeps the
                    // fallback list.
                    providers = providerList;
                } catch (Exception e01) {
                }


                return new SystemInfo(final_deviceData0, os, version, os_version, codecs0, encryptionStatus, providers);
            }

            case 3: {
                // MeasurementTask payload: accept(Object)
                ((PayloadConsumer) ((MeasurementTask) this.source).payload).accept(this.argument);
                return UnitSingleton.INSTANCE;
            }

            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
