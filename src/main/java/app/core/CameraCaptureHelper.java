/*
 * Packs several unrelated roles into one class. The constructor that runs decides the role and
 * records it in kind, and each role reads primary, secondary and flag in its own way. The Context
 * role builds a connectivity monitor in primary and keeps a registration set in secondary. In that
 * role, register adds the monitor's default-network callback once and uses flag to mark that it is
 * registered. The ImageReader role makes the ImageSource methods delegate to the reader, each
 * locked on secondary. The static helpers check candidate dynamic ranges against allowed sets,
 * encoding and bit depth, and they narrow constraint sets.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.widget.ToggleButton;

import com.jalretix.gblkenya.ui.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * Serves one of several roles chosen by {@link #kind}: tracking registrations for network
 * monitoring (0), wrapping an {@link ImageReader} (1), holding camera dynamic range data (2) and
 * keeping a set of registrations (4); the fingerprint results of FingerPrintMenus are
 * FingerprintMenuCallback. Also holds the helpers for resolving dynamic ranges.
 */
public final class CameraCaptureHelper implements ImageSource {
    /**
     * Created lazily by getInstance with double-checked locking; volatile, so a thread that sees
     * it non-null also sees a fully built object.
     */
    public static volatile CameraCaptureHelper instance;
    /**
     * Records which constructor ran. Every cast of primary and secondary assumes the matching
     * value, so calling a method meant for another kind throws ClassCastException.
     */
    public final int kind;
    /**
     * The role's main object: a CacheEditor, the ImageReader, the characteristics wrapper, or a
     * weak-keyed set of registrations.
     */
    public final Object primary;
    /**
     * A HashSet of registrations for kinds 0 and 4, the lock object for kind 1, or the resolved
     * dynamic ranges for kind 2.
     */
    public final Object secondary;
    /**
     * Means registered for kind 0, no image listener for kind 1, and ten-bit support for kind 2;
     * for kind 4 it is the isPaused value that toString prints.
     */
    public boolean flag;

    public CameraCaptureHelper() {
        kind = 4;
        // Backed by a WeakHashMap, so entries that are only weakly reachable elsewhere can drop
        // out; secondary keeps strong references instead.
        primary = Collections.newSetFromMap(new WeakHashMap<>());
        secondary = new HashSet<>();
    }

    public CameraCaptureHelper(ImageReader reader) {
        kind = 1;
        // A private object used as the monitor for every reader call, so reader access is
        // serialized without locking on this.
        secondary = new Object();
        // True means no image listener is installed; addListener clears it and flush sets it
        // again.
        flag = true;
        primary = reader;
    }

    public CameraCaptureHelper(CameraCharacteristicsWrapper characteristics) {
        kind = 2;
        primary = characteristics;
        secondary = DynamicRangesLibraryRoles.from(characteristics);
        // The capability array may be absent, in which case ten-bit support stays false.
        int[] capabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean hasTenBitCapability = false;
        if (capabilities != null) {
            for (int capability : capabilities) {
                // REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT
                if (capability == 18) {
                    hasTenBitCapability = true;
                    break;
                }
            }
        }
        flag = hasTenBitCapability;
    }

    public CameraCaptureHelper(Context context) {
        kind = 0;
        secondary = new HashSet<>();
        // The manager is reached through a provider and then a supplier; register calls
        // supplier.get() each time it needs the ConnectivityManager.
        ConnectivityServiceProvider serviceProvider = new ConnectivityServiceProvider(context);
        ConnectivityManagerSupplier supplier = new ConnectivityManagerSupplier(serviceProvider);
        Listener listener = new Listener(this);
        primary = new CacheEditor(supplier, listener);
    }

    /**
     * Returns whether {@code dynamicRange} can be resolved to {@code fullySpecifiedDynamicRange}:
     * its encoding and bit depth must match unless they are unspecified.
     *
     * @throws IllegalArgumentException if {@code fullySpecifiedDynamicRange} is not fully
     *                                  specified.
     */
    public static boolean isDynamicRangeFullySpecified(DynamicRange dynamicRange,
                                                       DynamicRange fullySpecifiedDynamicRange) {
        Preconditions3.checkArgument(
                "Fully specified range is not actually fully specified.",
                fullySpecifiedDynamicRange.isFullySpecified());

        int encoding = dynamicRange.encoding;
        int encodingOfFullySpecifiedDynamicRange = fullySpecifiedDynamicRange.encoding;
        // Encoding 0 matches any target, and encoding 2 matches any target except 1; any other
        // encoding must equal the target. For example, 2 against 1 fails, 2 against 3 passes, and
        // 3 against 4 fails.
        if ((encoding == 2 && encodingOfFullySpecifiedDynamicRange == 1)
                || (encoding != 2 && encoding != 0
                && encoding != encodingOfFullySpecifiedDynamicRange)) {
            return false;
        }

        int bitDepth = dynamicRange.bitDepth;
        // A bit depth of 0 acts as a wildcard: 0 against a target of 10 passes, while 8 against 10
        // fails.
        return bitDepth == 0 || bitDepth == fullySpecifiedDynamicRange.bitDepth;
    }

    /**
     * True only when the fully specified range is in the allowed set and dynamicRange can resolve
     * to it. Membership is tested first, so a target outside the set returns false before the
     * fully-specified check can throw.
     */
    public static boolean isDynamicRangeSupported(
            DynamicRange dynamicRange,
            DynamicRange fullySpecifiedDynamicRange,
            HashSet<DynamicRange> allowedResolvedDynamicRanges) {
        if (!allowedResolvedDynamicRanges.contains(fullySpecifiedDynamicRange)) {
            dynamicRange.toString();
            fullySpecifiedDynamicRange.toString();
            Logger.isLoggable("DynamicRangeResolver", 3);
            return false;
        }
        return isDynamicRangeFullySpecified(dynamicRange, fullySpecifiedDynamicRange);
    }

    /**
     * Returns the first candidate whose encoding is not 1 and which {@code dynamicRange} can be
     * resolved to, or null when there is none.
     */
    public static DynamicRange findCompatibleDynamicRange(DynamicRange dynamicRange,
                                                          LinkedHashSet candidates,
                                                          HashSet allowedResolvedDynamicRanges) {
        // A requested encoding of 1 never matches, so null is returned without scanning the
        // candidates.
        if (dynamicRange.encoding != 1) {
            // Insertion order sets priority: the first qualifying candidate wins, even if a later
            // one would also fit.
            for (DynamicRange candidate : (LinkedHashSet<DynamicRange>) candidates) {
                // A null or partly specified candidate throws, even when a later candidate would
                // have matched.
                Preconditions3.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.");
                Preconditions3.checkArgument("Fully specified DynamicRange must have fully defined encoding.",
                        candidate.isFullySpecified());
                if (candidate.encoding == 1
                        || !isDynamicRangeSupported(dynamicRange, candidate, allowedResolvedDynamicRanges)) {
                    continue;
                }
                return candidate;
            }
        }
        return null;
    }

    /** Returns the shared instance, created from the application context on first use. */
    public static CameraCaptureHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CameraCaptureHelper.class) {
                if (instance == null) {
                    // Using the application context keeps the shared instance from holding the
                    // caller's Activity or another short-lived context.
                    instance = new CameraCaptureHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Narrows constraints in place to the ranges also allowed for dynamicRange. Example: {A,B,C}
     * against {B,C,D} becomes {B,C}. An empty new set leaves constraints unchanged, and an empty
     * intersection throws.
     */
    public static void updateConstraints(HashSet<DynamicRange> constraints,
                                         DynamicRange dynamicRange, DynamicRangesLibraryRoles dynamicRangesHolder) {
        Preconditions3.checkArgument("Cannot update already-empty constraints.",
                !constraints.isEmpty());
        Set<DynamicRange> dynamicRangeConstraints = ((RangeConstraintsSource) dynamicRangesHolder.value).getConstraints(
                dynamicRange);
        if (dynamicRangeConstraints.isEmpty()) {
            return;
        }

        // The copy is taken before retainAll so the error message can list the constraints as they
        // were before narrowing.
        HashSet<DynamicRange> original = new HashSet<>(constraints);
        constraints.retainAll(dynamicRangeConstraints);
        if (constraints.isEmpty()) {
            // If the constraints become empty after applying the new constraint, throw
            // exception because this new constraint cannot be combined with existing
            // constraints.
            throw new IllegalArgumentException("Constraints of dynamic range cannot be combined "
                    + "with existing constraints.\nDynamic range:\n  "
                    + dynamicRange + "\nConstraints:\n  "
                    + TextUtils.join("\n  ", dynamicRangeConstraints) + "\nExisting constraints:\n  "
                    + TextUtils.join("\n  ", original));
        }
    }

    /**
     * Acts only when not yet registered and at least one registration exists in secondary; once
     * registration succeeds, later calls do nothing.
     */
    public void register() {
        if (!flag && !((HashSet) secondary).isEmpty()) {
            CacheEditor monitor = (CacheEditor) primary;
            ConnectivityManagerSupplier supplier = (ConnectivityManagerSupplier) monitor.supplier;
            Network activeNetwork = ((ConnectivityManager) supplier.get()).getActiveNetwork();
            boolean registered = false;
            // The connected state is seeded from the current active network before the callback is
            // added, so it is set even if registration then fails.
            monitor.isConnected = activeNetwork != null;
            try {
                ((ConnectivityManager) supplier.get())
                        .registerDefaultNetworkCallback((DefaultNetworkCallback) monitor.networkCallback);
                registered = true;
            } catch (RuntimeException e) {
                // A failed registration leaves the monitor unregistered.
                Log.isLoggable("ConnectivityMonitor", Log.WARN);
            }
            // After a RuntimeException flag stays false, so the next call tries to register again.
            flag = registered;
        }
    }

    /**
     * The image-source methods from here on assume kind 1. Each takes the secondary lock so its
     * reader call cannot interleave with flush, addListener or close.
     */
    @Override
    public Surface getSurface() {
        synchronized (secondary) {
            return ((ImageReader) primary).getSurface();
        }
    }

    /**
     * Removes the registration from both the weak set and the strong set, and runs clear() only if
     * it was found in at least one of them. A null registration counts as success.
     */
    public boolean unregister(Registration registration) {
        if (registration == null) {
            return true;
        }
        boolean result = ((Set) primary).remove(registration);
        // The non-short-circuit or makes the strong set get cleaned even when the weak set already
        // removed the registration.
        result |= ((HashSet) secondary).remove(registration);
        if (result) {
            registration.clear();
        }
        return result;
    }

    @Override
    public int getFormat() {
        synchronized (secondary) {
            return ((ImageReader) primary).getImageFormat();
        }
    }

    /**
     * Takes the newest image with acquireLatestImage, which discards older queued images. Returns
     * null when no image is ready or when the reader context is not initialized.
     */
    @Override
    public ImageFrame2 getOutputConfig() {
        synchronized (secondary) {
            Image image = null;
            try {
                image = ((ImageReader) primary).acquireLatestImage();
            } catch (RuntimeException exception) {
                // Only catch the IllegalStateException wrapped by RuntimeException
                if (!"ImageReaderContext is not initialized".equals(exception.getMessage())) {
                    throw exception;
                }
            }

            if (image != null) {
                return new ImageFrameImpl(image);
            }
        }
        return null;
    }

    /**
     * Marks the listener as cleared and detaches it from the reader.
     */
    @Override
    public void flush() {
        synchronized (secondary) {
            flag = true;
            ((ImageReader) primary).setOnImageAvailableListener(null, null);
        }
    }

    /**
     * Replaces any earlier listener. The reader posts callbacks on the handler from
     * PrefKeys.getInstance(), and the adapter is given this helper, userExecutor and
     * frameListener.
     */
    @Override
    public void addListener(CaptureTask frameListener, Executor userExecutor) {
        synchronized (secondary) {
            flag = false;
            ImageAvailableAdapter adapter = new ImageAvailableAdapter(this, userExecutor, frameListener);
            ((ImageReader) primary).setOnImageAvailableListener(adapter, PrefKeys.getInstance());
        }
    }

    /**
     * Reports the reader's maximum image count, not how many images are queued right now.
     */
    @Override
    public int getQueueSize() {
        synchronized (secondary) {
            return ((ImageReader) primary).getMaxImages();
        }
    }

    /**
     * Unlike getOutputConfig, acquireNextImage returns the oldest queued image and leaves the rest
     * in the queue.
     */
    @Override
    public ImageFrame2 getSnapshot() {
        synchronized (secondary) {
            Image image = null;
            try {
                image = ((ImageReader) primary).acquireNextImage();
            } catch (RuntimeException exception) {
                // Only catch the IllegalStateException wrapped by RuntimeException
                if (!"ImageReaderContext is not initialized".equals(exception.getMessage())) {
                    throw exception;
                }
            }

            if (image != null) {
                return new ImageFrameImpl(image);
            }
        }
        return null;
    }

    @Override
    public void close() {
        synchronized (secondary) {
            ((ImageReader) primary).close();
        }
    }

    @Override
    public int getHeight() {
        synchronized (secondary) {
            return ((ImageReader) primary).getHeight();
        }
    }

    @Override
    public int getWidth() {
        synchronized (secondary) {
            return ((ImageReader) primary).getWidth();
        }
    }

    /**
     * Only kind 4 adds details: the weak set's size, which can shrink as entries are collected,
     * and flag printed as isPaused.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 4:
                return super.toString() + "{numRequests=" + ((Set) primary).size() + ", isPaused=" + flag + "}";
            default:
                return super.toString();
        }
    }
}
