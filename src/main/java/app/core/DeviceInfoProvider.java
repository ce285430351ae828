/*
 * Builds device and helper values on demand, with the integer kind choosing what getValue
 * computes. The values are a random integer, an HTTP client, an input-method holder, a fixed step
 * range, a camera list, two readings of /proc/cpuinfo and a hashed DRM device identifier. The four
 * shared instances cover kinds 0 to 3, and the second constructor creates providers for the other
 * kinds. getValue passes every failure, checked or not, to sneakyThrow, so callers get the
 * original exception without any wrapping.
 */
package app.core;

import android.hardware.Camera;
import android.media.MediaDrm;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeviceInfoProvider extends LazyBase implements LazyValue {
    /**
     * Shared providers for kinds 0 to 3, each created with an arity of 0.
     */
    public static final DeviceInfoProvider RANDOM_CODE;
    public static final DeviceInfoProvider SIMPLE;
    public static final DeviceInfoProvider INPUT_METHOD;
    public static final DeviceInfoProvider RANGE;
    /**
     * Picks the branch in getValue: 0 to 6 each have a case, and any other value, including a
     * negative one, reads the device id.
     */
    public final int kind;

    static {
        RANDOM_CODE = new DeviceInfoProvider(0, 0);
        SIMPLE = new DeviceInfoProvider(0, 1);
        INPUT_METHOD = new DeviceInfoProvider(0, 2);
        RANGE = new DeviceInfoProvider(0, 3);
    }

    /**
     * The arity goes to LazyBase and the kind is kept for getValue.
     */
    public DeviceInfoProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * Builds a provider with arity 0 for the given kind, which is how kinds without a shared
     * instance, such as 4 to 7, are made.
     */
    public DeviceInfoProvider(int kind, Object marker) {
        super(0);
        this.kind = kind;
    }

    /**
     * Runs the branch for kind each time it is called; this method keeps no result of its own
     * between calls.
     */
    @Override
    public final Object getValue() {
        try {
            switch (kind) {
                case 0: {
                    // nextInt gives 0 to 2147418111, so adding 65536 gives 65536 to 2147483647;
                    // the result never drops below 65536 and never overflows.
                    return AbstractRandom.helper.getRandom().nextInt(2147418112) + 65536;
                }
                case 1: {
                    return new okhttp3.OkHttpClient();
                }
                case 2: {
                    InstanceHolder holder;
                    try {
                        // These three lookups check that the fields exist; if any is missing, the
                        // NoSuchFieldException makes the shared INSTANCE the result instead of a
                        // new holder.
                        InputMethodManager.class.getDeclaredField("mServedView").setAccessible(true);
                        InputMethodManager.class.getDeclaredField("mNextServedView").setAccessible(true);
                        InputMethodManager.class.getDeclaredField("mH").setAccessible(true);
                        holder = new InstanceHolder();
                    }
                    catch (NoSuchFieldException e) {
                        holder = InstanceHolder.INSTANCE;
                    }
                    return holder;
                }
                case 3: {
                    return new StepRange(0, 100, 1);
                }
                case 4: {
                    return DeviceInfoProvider.detectCameras();
                }
                case 5: {
                    return DeviceInfoProvider.readCpuInfoMap();
                }
                case 6: {
                    return DeviceInfoProvider.parseCpuInfo();
                }
                default: {
                    return DeviceInfoProvider.readDeviceId();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the outer throw only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no check, so a checked exception leaves here without
        // being declared or wrapped.
        throw (T) thrown;
    }

    /**
     * Gets the camera count on a worker thread, then builds one descriptor per index from
     * Camera.getCameraInfo; if the count cannot be obtained, the list is empty.
     */
    private static LinkedList<CameraDescriptor> detectCameras() throws Exception {
        ExecutorService service = WorkerPool.executor;
        CountDownLatch latch = new CountDownLatch(1);
        ValueRef countRef = new ValueRef();
        Object result;
        // The camera count is read on a worker thread and waited for at most one second.
        submit: {
            Future<?> future;
            try {
                future = service.submit(new LatchTask(countRef, 3, latch));
            } catch (RejectedExecutionException e) {
                // A full or shut-down executor is turned into a failure result here, not thrown,
                // so the list comes out empty.
                result = ResultFactory.failureOf(e);
                break submit;
            }
            // countRef.value is read only once the latch has been released within the one-second
            // wait.
            if (latch.await(1000L, TimeUnit.MILLISECONDS)) {
                result = countRef.value;
            } else {
                // After a timeout the task is cancelled with interruption so that it does not keep
                // running.
                future.cancel(true);
                result = ResultFactory.failureOf(new TimeoutException());
            }
        }
        // Any FailedResult, whether from rejection or timeout, counts as zero cameras; a result
        // that is not a FailedResult must be a Number.
        int cameraCount = ((Number) (result instanceof FailedResult ? Integer.valueOf(0) : result)).intValue();
        LinkedList<CameraDescriptor> cameras = new LinkedList<>();
        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            int facing = info.facing;
            // Facing 0 is the back camera and 1 the front camera; any other value gets an empty
            // name.
            String facingName = facing != 0 ? facing != 1 ? "" : "front" : "back";
            String orientation = String.valueOf(info.orientation);
            cameras.add(new CameraDescriptor(String.valueOf(i), facingName, orientation));
        }
        return cameras;
    }

    @SuppressWarnings("rawtypes")
    private static HashMap<String, String> readCpuInfoMap() throws Exception {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        Scanner scanner = new Scanner(new File("/proc/cpuinfo"));
        try {
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            List parts = StringUtils2.split(6, line, new String[]{": "});
            if (parts.size() > 1) {
                // Strip characters up to ' ' from both ends of the key.
                String rawKey = (String) parts.get(0);
                int keyEnd = rawKey.length() - 1;
                int keyStart = 0;
                boolean keyStartFound = false;
                while (keyStart <= keyEnd) {
                    // The start index moves forward past characters at or below ' ', then the end
                    // index moves back; for "  model name\t" this gives "model name", and a blank
                    // string gives "".
                    boolean blank = rawKey.charAt(!keyStartFound ? keyStart : keyEnd) <= ' ';
                    if (!keyStartFound) {
                        if (!blank) {
                            keyStartFound = true;
                            continue;
                        }
                        keyStart++;
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    keyEnd--;
                }
                String key = rawKey.subSequence(keyStart, keyEnd + 1).toString();
                // Same trimming for the value.
                String rawValue = (String) parts.get(1);
                int valueEnd = rawValue.length() - 1;
                int valueStart = 0;
                boolean valueStartFound = false;
                while (valueStart <= valueEnd) {
                    boolean blank = rawValue.charAt(!valueStartFound ? valueStart : valueEnd) <= ' ';
                    if (!valueStartFound) {
                        if (!blank) {
                            valueStartFound = true;
                            continue;
                        }
                        valueStart++;
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    valueEnd--;
                }
                hashMap.put(key, rawValue.subSequence(valueStart, valueEnd + 1).toString());
            }
        }
        } finally {
            // The scanner is closed here even when reading or splitting throws.
            scanner.close();
        }
        return hashMap;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static PairList parseCpuInfo() throws Exception {
        File cpuFile = new File("/proc/cpuinfo");
        Charset charset = DefaultCharsets.DEFAULT;
        InputStreamReader reader = new InputStreamReader(new FileInputStream(cpuFile), charset);
        String systemText;
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // Reads in chunks of 8192 characters until read returns -1.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            systemText = writer.toString();
        }
        catch (Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                // On failure the reader is closed with the original throwable passed along, and
                // the throw above still carries that throwable; on success it is closed just
                // below.
                CloseUtils.closeFinally(reader, throwable);
            }
        }
        reader.close();
        Collection head = CollectionUtils.wrapSingle("");
        TokenIterator iterator = new TokenIterator(systemText);
        List lines;
        // No token gives an empty list, one token a single-element list, and more tokens an
        // ArrayList in token order.
        if (!iterator.hasNext()) {
            lines = EmptyLists.INSTANCE;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                lines = CollectionUtils.wrapSingle(first);
            } else {
                ArrayList collected = new ArrayList<>();
                collected.add(first);
                while (iterator.hasNext()) {
                    collected.add(iterator.next());
                }
                lines = collected;
            }
        }
        // The lines with one blank line added at each end.
        ArrayList padded = ListOps.plus(ListOps.plus(head, (Iterable) lines), (Iterable) CollectionUtils.wrapSingle(""));
        ArrayList namedEntryList = new ArrayList<>(CollectionUtils.sizeOrDefault(padded));
        int lineIndex = 0;
        for (Object line : padded) {
            // Each line is paired with its index in padded so that the pairwise pass can report
            // positions.
            namedEntryList.add(new NamedEntry((String) line, Integer.valueOf(lineIndex)));
            lineIndex++;
        }
        // Each non-null index produced for neighbouring entries marks a line of padded that is
        // dropped below.
        ArrayList dropCandidates = ListOps.pairwise(namedEntryList, PairFunctions.REPEATED_BLANK_INDEX);
        ArrayList droppedIndexes = new ArrayList<>();
        for (Object candidate : dropCandidates) {
            if (candidate != null) {
                droppedIndexes.add(candidate);
            }
        }
        ArrayList compacted = new ArrayList<>();
        int position = 0;
        for (Object line : padded) {
            // position is boxed to an Integer, so contains matches the collected indexes by value.
            if (!droppedIndexes.contains(position)) {
                compacted.add(line);
            }
            position++;
        }
        ArrayList blankMarks = new ArrayList<>(CollectionUtils.sizeOrDefault(compacted));
        int markIndex = 0;
        for (Object line : compacted) {
            // Blank lines keep their index and other lines get null; compacted ["", "a: 1", "",
            // "b: 2", ""] gives blank indexes [0, 2, 4].
            Integer mark = markIndex;
            if (!StringUtils2.isBlank((String) line)) {
                mark = null;
            }
            blankMarks.add(mark);
            markIndex++;
        }
        ArrayList blankIndexes = new ArrayList<>();
        for (Object mark : blankMarks) {
            if (mark != null) {
                blankIndexes.add(mark);
            }
        }
        // The blank lines added at each end mean that the first and last content lines each have a
        // blank index before and after them, and those indexes bound the slices taken from
        // compacted.
        ArrayList sections = ListOps.pairwise(blankIndexes, new RangeSlicer(2, compacted));
        ArrayList parsedSections = new ArrayList<>(CollectionUtils.sizeOrDefault(sections));
        for (Object section : sections) {
            ArrayList entries = new ArrayList<>();
            for (Object rawLine : (Iterable) section) {
                List parts = StringUtils2.split(2, (String) rawLine, new String[]{":"});
                // A line that does not give exactly two parts produces no entry and is skipped.
                if (parts.size() != 2) {
                    parts = null;
                }
                NamedEntry entry;
                if (parts == null) {
                    entry = null;
                } else {
                    ArrayList trimmed = new ArrayList<>(CollectionUtils.sizeOrDefault(parts));
                    for (Object rawPart : (Iterable) parts) {
                        String part = (String) rawPart;
                        int length = part.length();
                        int start = 0;
                        String tail;
                        // Trims from the front the characters that CharClassifier calls
                        // whitespace, then trims from the back; a part that is all whitespace
                        // becomes "".
                        while (true) {
                            if (start >= length) {
                                tail = "";
                                break;
                            }
                            if (!CharClassifier.isWhitespace(part.charAt(start))) {
                                tail = part.substring(start);
                                break;
                            }
                            start++;
                        }
                        int end = StringUtils2.lastIndex(tail);
                        String value;
                        while (true) {
                            if (end < 0) {
                                value = "";
                                break;
                            }
                            if (!CharClassifier.isWhitespace(tail.charAt(end))) {
                                value = tail.substring(0, end + 1);
                                break;
                            }
                            end--;
                        }
                        trimmed.add(value);
                    }
                    // The trimmed first part is the entry's name and the second part its value.
                    entry = new NamedEntry(trimmed.get(0), trimmed.get(1));
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            parsedSections.add(entries);
        }
        ArrayList nonEmptySections = new ArrayList<>();
        for (Object section : parsedSections) {
            // Sections in which no line parsed are dropped before the filter passes.
            if (!((Collection) section).isEmpty()) {
                nonEmptySections.add(section);
            }
        }
        // Each section from its first entry accepted by the filter on.
        ArrayList fromFirstMatch = new ArrayList<>(CollectionUtils.sizeOrDefault(nonEmptySections));
        for (Object section : nonEmptySections) {
            ArrayList kept = new ArrayList<>();
            boolean matched = false;
            for (Object entry : (Iterable) section) {
                if (matched) {
                    kept.add(entry);
                    continue;
                }
                // The entry the filter accepts is kept as well, and everything after it is kept
                // unchecked.
                if (ProfileFilter.test((NamedEntry) entry)) {
                    kept.add(entry);
                    matched = true;
                }
            }
            fromFirstMatch.add(kept);
        }
        ArrayList nonEmptyMatches = new ArrayList<>();
        for (Object section : fromFirstMatch) {
            if (!((Collection) section).isEmpty()) {
                nonEmptyMatches.add(section);
            }
        }
        ArrayList details = new ArrayList<>(CollectionUtils.sizeOrDefault(nonEmptyMatches));
        for (Object section : nonEmptyMatches) {
            ArrayList filtered = new ArrayList<>();
            for (Object entry : (Iterable) section) {
                // For the section [A, B, P, C, Q, D] with P and Q accepted, this gives details [C,
                // D], and the leading pass gives [A, B].
                if (!ProfileFilter.test((NamedEntry) entry)) {
                    filtered.add(entry);
                }
            }
            details.add(filtered);
        }
        // Each section up to its first entry accepted by the filter.
        ArrayList leading = new ArrayList<>(CollectionUtils.sizeOrDefault(nonEmptySections));
        for (Object section : nonEmptySections) {
            ArrayList taken = new ArrayList<>();
            for (Object entry : (Iterable) section) {
                if (ProfileFilter.test((NamedEntry) entry)) {
                    break;
                }
                taken.add(entry);
            }
            leading.add(taken);
        }
        ArrayList nonEmptyLeading = new ArrayList<>();
        for (Object section : leading) {
            if (!((Collection) section).isEmpty()) {
                nonEmptyLeading.add(section);
            }
        }
        // Leading entries from every section are joined into one list in section order.
        ArrayList summary = CollectionUtils.flatten(nonEmptyLeading);
        return new PairList(summary, details);
    }

    /**
     * Reads the "deviceUniqueId" byte property from a MediaDrm session, releases the session even
     * when reading fails, and returns a hex encoding of its SHA-256 digest.
     */
    private static String readDeviceId() throws Exception {
        // Widevine DRM scheme
        UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
        MediaDrm drm = new MediaDrm(widevineUuid);
        byte[] deviceUniqueId;
        try {
            deviceUniqueId = drm.getPropertyByteArray("deviceUniqueId");
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                drm.release();
            } else {
                drm.release();
            }
        }
        // Only the 32-byte digest is encoded, so the raw property bytes are never returned.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(deviceUniqueId);
        byte[] hash = digest.digest();
        return CollectionJoiner.hexEncode(30, "", hash);
    }

}
