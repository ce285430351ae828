/*
 * Packs thirteen small conversions into one class: each shared constant carries a kind number, and
 * transform switches on it, casts the input to that branch's type and calls a private helper. The
 * conversions map camera flash and focus strings to enums, pick an EXIF degree value, canonicalize
 * file paths, format a byte as hex, compare or pick slots and resolutions, format diagnostic
 * entries and post fingerprint reports to EventHub live data.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class Mapper extends LambdaFunction implements Transform2 {
    public static final Mapper FLASH_MODE = new Mapper(1, 0);
    public static final Mapper FOCUS_MODE = new Mapper(1, 1);
    public static final Mapper EXIF_PAIR_TO_INT = new Mapper(1, 2);
    public static final Mapper FILE_PATH = new Mapper(1, 3);
    public static final Mapper CONSUME_ARG = new Mapper(1, 4);
    public static final Mapper HEX_BYTE = new Mapper(1, 5);
    public static final Mapper FINGERPRINT_SUMMARY = new Mapper(1, 6);
    public static final Mapper ENTRY_TO_TEXT = new Mapper(1, 7);
    public static final Mapper IS_SAME_SLOT = new Mapper(1, 8);
    public static final Mapper IS_DIFFERENT_SLOT = new Mapper(1, 9);
    public static final Mapper MAX_OF_SLOT = new Mapper(1, 10);
    public static final Mapper MAX_BY_AREA = new Mapper(1, 11);
    public static final Mapper IDENTITY = new Mapper(1, 12);
    /**
     * Selects the branch in transform; the constants use 0 through 12, and any other value reaches
     * the default case, which always throws.
     */
    public final int kind;

    public Mapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        // Each case casts value to its expected type without checking, so passing the wrong kind
        // of object throws ClassCastException before any helper runs.
        switch (this.kind) {
            case 0:
                return mapFlashMode((String) value);
            case 1:
                return mapFocusMode((String) value);
            case 2:
                return mapExif((List) value);
            case 3:
                try {
                    return normalizePath((File) value);
                } catch (IOException e) {
                    // the I/O error reaches the caller unchanged, without a throws clause
                    throw Mapper.<RuntimeException>rethrowUnchecked(e);
                }
            // Only checks that the exception is non-null and returns the unit value; the exception
            // is otherwise ignored.
            case 4:
                ChainedRuntimeException exc = (ChainedRuntimeException) value;
                Preconditions2.checkParameterIsNotNull(exc, "it");
                return UnitSingleton.INSTANCE;
            // byteValue keeps the low eight bits and %02x prints them as two lowercase hex digits:
            // 10 gives 0a, 255 becomes byte -1 and prints ff, and 300 keeps 44 and prints 2c.
            case 5:
                Object[] args = new Object[1];
                java.lang.Number number = (java.lang.Number) value;
                args[0] = number.byteValue();
                return String.format("%02x", args);
            case 6:
                return summarizeFingerprint((TypedComponentLookup) value);
            case 7:
                return formatDiagnosticEntry((Map.Entry) value);
            case 8:
                return isSameSlot((Slot) value);
            case 9:
                return isDifferentSlot((Slot) value);
            case 10:
                return selectLastByTimestamp((Iterable) value);
            case 11:
                return selectLargestSize((Iterable) value);
            case 12:
                return identityResolution((Resolution) value);
            default:
                // Unknown kinds throw: a null input goes through the null check and then throw
                // null, which raises NullPointerException if that check returns; any other input
                // gets a ClassCastException.
                if (value == null) {
                    Preconditions2.checkNotNullParameter(null, "it");
                    throw null;
                }
                throw new ClassCastException();
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so a checked exception escapes without a throws
     * clause; the method never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Matches the lowercase camera parameter strings exactly; any other string, including one in
     * different case, yields null rather than an error.
     */
    private static final FlashMode mapFlashMode(String mode) {
        Preconditions2.checkParameterIsNotNull(mode, "it");
        switch (mode) {
            case "auto":
                return FlashMode.AUTO;
            case "on":
                return FlashMode.ON;
            case "off":
                return FlashMode.OFF;
            case "torch":
                return FlashMode.TORCH;
            case "red-eye":
                return FlashMode.RED_EYE;
            default:
                return null;
        }
    }

    /**
     * Uses the same exact-match scheme as the flash mapping, covering seven focus strings; unknown
     * values give null.
     */
    private static final FocusMode mapFocusMode(String mode) {
        Preconditions2.checkParameterIsNotNull(mode, "it");
        switch (mode) {
            case "auto":
                return FocusMode.AUTO;
            case "edof":
                return FocusMode.EDOF;
            case "fixed":
                return FocusMode.FIXED;
            case "macro":
                return FocusMode.MACRO;
            case "infinity":
                return FocusMode.INFINITY;
            case "continuous-picture":
                return FocusMode.CONTINUOUS_PICTURE;
            case "continuous-video":
                return FocusMode.CONTINUOUS_VIDEO;
            default:
                return null;
        }
    }

    /**
     * Expects at least two Pair2 objects. The second pair's number is returned only when both
     * pairs' keys pass isNotEmpty, so keys "a" and "b" with value 90 return 90, while an empty
     * first key returns null. Fewer than two elements throws IndexOutOfBoundsException.
     */
    private static final Integer mapExif(List args) {
        Preconditions2.checkNotNullParameter(args, "it");
        String orientation = (String) ((Pair2) args.get(0)).key;
        Pair2 degrees = (Pair2) args.get(1);
        String direction = (String) degrees.key;
        // The value is unboxed before the emptiness test, so a null value throws even when the
        // result would be null.
        int mappedDegrees = ((java.lang.Number) degrees.value).intValue();
        return StringUtils2.isNotEmpty(orientation) && StringUtils2.isNotEmpty(direction) ? Integer.valueOf(mappedDegrees) : null;
    }

    /**
     * getCanonicalFile resolves segments such as .. and symbolic links and may throw IOException,
     * which transform rethrows unchecked; the absolute path is wrapped in a SuspendRunner.
     */
    private static final SuspendRunner normalizePath(File file) throws IOException {
        Preconditions2.checkNotNullParameter(file, "it");
        String absolute = file.getCanonicalFile().getAbsolutePath();
        Preconditions2.checkNotNullExpressionValue(absolute, "file.canonicalFile.absolutePath");
        return new SuspendRunner(absolute);
    }

    private static final Resolution identityResolution(Resolution resolution) {
        Preconditions2.checkParameterIsNotNull(resolution, "it");
        return resolution;
    }

    /**
     * Linear scan for the greatest element under SortComparator.headerTitle. An element replaces
     * the current maximum only when strictly greater, so among equal elements the first wins; an
     * empty iterable gives null.
     */
    private static final Slot selectLastByTimestamp(Iterable slots) {
        Preconditions2.checkParameterIsNotNull(slots, "receiver$0");
        SortComparator comparator = SortComparator.headerTitle;
        Iterator iterator = slots.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object maxElem = iterator.next();
        while (iterator.hasNext()) {
            Object elem = iterator.next();
            if (comparator.compare(maxElem, elem) < 0) {
                maxElem = elem;
            }
        }
        return (Slot) maxElem;
    }

    /**
     * Returns true when requested and current compare equal with ==; the next method returns
     * exactly the opposite.
     */
    private static final Boolean isSameSlot(Slot it) {
        Preconditions2.checkParameterIsNotNull(it, "it");
        return Boolean.valueOf(it.requested == it.current);
    }

    private static final Boolean isDifferentSlot(Slot it) {
        Preconditions2.checkParameterIsNotNull(it, "it");
        return Boolean.valueOf(!(it.requested == it.current));
    }

    /**
     * Picks the resolution with the largest width times height, keeping the first on ties:
     * 1920x1080 (2073600) beats 1280x720 (921600) in either order. The int product wraps for very
     * large sides, and empty input gives null.
     */
    private static final Object selectLargestSize(Iterable sizes) {
        Preconditions2.checkParameterIsNotNull(sizes, "receiver$0");
        Iterator iterator = sizes.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object maxElem = iterator.next();
        Resolution resolution = (Resolution) maxElem;
        int maxValue = resolution.width * resolution.height;
        while (iterator.hasNext()) {
            Object e = iterator.next();
            Resolution resolution2 = (Resolution) e;
            int w = resolution2.width * resolution2.height;
            if (maxValue < w) {
                maxElem = e;
                maxValue = w;
            }
        }
        return maxElem;
    }

    /**
     * Builds one report per component type found in the lookup, in the fixed order deviceId,
     * hardware, osBuild, apps, deviceState. It drops reports with no items, posts the device-ID
     * values and then posts the remaining reports to EventHub.fingerprintItems. It always returns
     * the unit value.
     */
    private static final Object summarizeFingerprint(TypedComponentLookup fingerprintResult) {
        Preconditions2.checkNotNullParameter(fingerprintResult, "fingerprintResult");
        MainThreadLiveData stabilityLiveData = EventHub.fingerprintItems;
        MainThreadLiveData binaryHashValue = EventHub.deviceIdValues;
        MainThreadLiveData fingerprintReportLiveData = EventHub.deviceIdFingerprint;
        ExceptionFactory.checkNotNullWithMessage("stabilityLevel", 1);
        LinkedList items = new LinkedList();
        StabilityLabel t = (StabilityLabel) fingerprintResult.get(StabilityLabel.class);
        if (t != null) {
            items.add(ReportBuilder2.buildReport((StabilityLabel) t, "deviceId", "System-based device ID", "Available device IDs"));
        }
        StabilityKeyHasher t2 = (StabilityKeyHasher) fingerprintResult.get(StabilityKeyHasher.class);
        if (t2 != null) {
            items.add(ReportBuilder2.buildReport((StabilityKeyHasher) t2, "hardware", "Hardware Fingerprint", "Hardware signals"));
        }
        OsBuildHasher t3 = (OsBuildHasher) fingerprintResult.get(OsBuildHasher.class);
        if (t3 != null) {
            items.add(ReportBuilder2.buildReport((OsBuildHasher) t3, "osBuild", "OS Build fingerprint", "OS Build signals"));
        }
        HashedKeyProvider t4 = (HashedKeyProvider) fingerprintResult.get(HashedKeyProvider.class);
        if (t4 != null) {
            items.add(ReportBuilder2.buildReport((HashedKeyProvider) t4, "apps", "Installed apps fingerprint", ""));
        }
        DescriptorStabilityScope t5 = (DescriptorStabilityScope) fingerprintResult.get(DescriptorStabilityScope.class);
        if (t5 != null) {
            items.add(ReportBuilder2.buildReport((DescriptorStabilityScope) t5, "deviceState", "Device state fingerprint", "Device state signals"));
        }
        // Only reports with a non-empty items list are kept, so a component present in the lookup
        // can still be absent from the posted list.
        ArrayList filtered = new ArrayList();
        for (Object item : items) {
            if (!((FingerprintItem) item).items.isEmpty()) {
                filtered.add(item);
            }
        }
        // For the deviceId report, the fingerprint value is posted first, then a composite of the
        // first entry's first three field values: a, b and c give 1a_2b_3c. Any exception here,
        // such as fewer than three fields, posts "0" to both, replacing a fingerprint already
        // posted.
        try {
            for (Object element : filtered) {
                FingerprintItem status = (FingerprintItem) element;
                List entries = status.items;
                String id = status.id;
                if (id.equals("deviceId")) {
                    fingerprintReportLiveData.postValue(status.fingerprintValue);
                    String extra = "1" + (String) ((Pair2) ((FingerprintEntry) entries.get(0)).fields.get(0)).value
                            + "_2" + (String) ((Pair2) ((FingerprintEntry) entries.get(0)).fields.get(1)).value;
                    binaryHashValue.postValue(extra + "_3"
                            + (String) ((Pair2) ((FingerprintEntry) entries.get(0)).fields.get(2)).value);
                }
            }
        } catch (Exception e) {
            fingerprintReportLiveData.postValue("0");
            binaryHashValue.postValue("0");
        }
        // Runs after the device-ID step whether or not that step failed.
        stabilityLiveData.postValue(filtered);
        return UnitSingleton.INSTANCE;
    }

    /**
     * Formats an entry as two spaces, the FetchRequest key, " = " and the value. Byte array values
     * are joined with ", " through ArrayCopy.join, and other values use their string form. A key
     * of any other type throws ClassCastException.
     */
    private static final String formatDiagnosticEntry(Map.Entry entry) {
        Preconditions2.checkNotNullParameter(entry, "entry");
        Object value = entry.getValue();
        Object target = value instanceof byte[] ? ArrayCopy.join(56, ", ", (byte[]) value) : entry.getValue();
        return "  " + ((FetchRequest) entry.getKey()).key + " = " + target;
    }
}
