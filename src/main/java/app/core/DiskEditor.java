/*
 * A multi-purpose helper whose four shared fields (source, parent, value, done) mean something
 * different for each constructor, with kind recording which one was used. It serves several roles:
 * an editor for three disk caches (FileCache, SegmentCache, PathDiskCache) that tracks which slots
 * were written and finishes the edit once, a reader for a square BitGrid's format and version bits
 * with mask removal, a finder-pattern candidate collector over a BitGrid, a lazily read Firebase
 * Messaging auto-init flag, a cached no-backup preference string, and a serial executor that
 * queues commands while one is running. Each method casts the fields for its own role, so it must
 * only be called on an instance built by the matching constructor.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public final class DiskEditor {
    /**
     * Role object that never changes after construction: the entry, listener, preference key,
     * executor source, grid or lock object, depending on kind.
     */
    public final Object source;
    /**
     * Owning object or per-role scratch or cache: the cache, FirebaseMessaging, preference source,
     * int[5] cross-check buffer, or the cached FormatInfo once readFormatInfo succeeds.
     */
    public Object parent;
    public final int kind;
    /**
     * Mutable per-role state: written-slot flags, the candidate list, the cached auto-init
     * Boolean, the cached VersionInfo, the cached string, or the pending task queue.
     */
    public Object value;
    /**
     * Per-role one-shot flag: editor closed, auto-init read, string cached, or a serial task in
     * flight; for grid reading it instead makes encodeBit swap its two coordinates.
     */
    public boolean done;

    public DiskEditor() {
        // Serial-executor role: source is the lock guarding value (the pending queue) and done (a
        // task is in flight).
        this.kind = 8;
        this.source = new Object();
        this.value = new ArrayDeque();
        this.parent = new AtomicReference();
    }

    public DiskEditor(CallbackOwner owner, CallbackListener listener) {
        this.kind = 7;
        // The adapter gets this instance; owner and listener are only stored here.
        this.parent = new NetworkCallbackAdapter(1, this);
        this.value = owner;
        this.source = listener;
    }

    public DiskEditor(PathDiskCache cache, DiskCacheEntry2 entry) {
        this.kind = 4;
        this.parent = cache;
        this.source = entry;
        // One written flag per slot, so getEntry accepts metadataIndex 0 or 1 only; any other
        // index throws ArrayIndexOutOfBoundsException.
        this.value = new boolean[2];
    }

    public DiskEditor(PreferenceSource prefs, String key) {
        this.kind = 9;
        // Both arguments are checked up front so getStoredString and setStoredString can use them
        // without null checks.
        Objects.requireNonNull(prefs);
        this.parent = prefs;
        Preconditions4.checkNotNull(key);
        this.source = key;
    }

    public DiskEditor(FirebaseMessaging messaging, ExecutorSource executor) {
        this.kind = 5;
        this.parent = messaging;
        this.source = executor;
    }

    public DiskEditor(FileCache cache, FileCacheEntry entry) {
        this.kind = 2;
        this.parent = cache;
        this.source = entry;
        // The written-flag array exists only when the entry is not yet writable, which is why
        // getFile guards its flag write with the same condition.
        this.value = entry.writable ? null : new boolean[cache.valueCount];
    }

    public DiskEditor(SegmentCache cache, DiskCacheEntry entry) {
        this.kind = 3;
        this.parent = cache;
        this.source = entry;
        // Same rule as the FileCache constructor, with two slots; newOutputStream checks writable
        // before touching this array.
        this.value = entry.writable ? null : new boolean[2];
    }

    public DiskEditor(BitGrid image, int kind) {
        try {
            this.kind = kind;
            switch (kind) {
                case 1:
                    // Accepts heights of at least 21 that leave remainder 1 when divided by 4,
                    // e.g. 21 and 25 pass while 23 (remainder 3) and 17 (too small) fail.
                    if (image.height < 21 || (image.height & 3) != 1) {
                        throw CancelException.getInstance();
                    }
                    // parent and value stay null here so readFormatInfo and readVersionInfo know
                    // nothing has been decoded yet.
                    this.source = image;
                    return;
                default:
                    this.source = image;
                    // Finder-candidate role: value collects CircleSpec centers and parent is a
                    // reusable int[5] run-length buffer for recordFinderCandidate.
                    this.value = new ArrayList<>();
                    this.parent = new int[5];
                    return;
            }
        } catch (Throwable t) {
            // Rethrows CancelException unchanged while letting the constructor avoid a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Takes the end position of a five-run pattern and steps back over runs 4 and 3 and half of
     * run 2; for runs [1,1,3,1,1] ending at pos 10 this gives 10 - 1 - 1 - 1.5 = 6.5.
     */
    public static float computeCenter(int[] pattern, int pos) {
        return (pos - pattern[4] - pattern[3]) - (pattern[2] / 2.0f);
    }

    /**
     * Tests whether five run lengths keep a 1:1:3:1:1 ratio, with each run allowed to miss its
     * ideal size by less than half a module.
     */
    public static boolean isFinderPattern(int[] pattern) {
        int length = 0;
        for (int i = 0; i < 5; i++) {
            int value = pattern[i];
            if (value == 0) {
                return false;
            }
            length += value;
        }
        // A total under 7 cannot hold one module per unit, so it is rejected before the division.
        if (length < 7) {
            return false;
        }
        // Example [2,2,6,2,2]: total 14 gives module 2 and tolerance 1; every outer run is off by
        // 0 < 1 and the centre is off by 0 < 3, so the pattern matches.
        float scaledLength = length / 7.0f;
        float halfScaledLength = scaledLength / 2.0f;
        return (Math.abs(scaledLength - pattern[0]) < halfScaledLength) && 
               (Math.abs(scaledLength - pattern[1]) < halfScaledLength) && 
               (Math.abs(3.0f * scaledLength - pattern[2]) < 3.0f * halfScaledLength) && 
               (Math.abs(scaledLength - pattern[3]) < halfScaledLength) && 
               (Math.abs(scaledLength - pattern[4]) < halfScaledLength);
    }

    /**
     * Returns the squared distance, which avoids a square root and keeps comparisons between
     * distances unchanged.
     */
    public static double squaredDistance(CircleSpec c1, CircleSpec c2) {
        double dx = c1.x - c2.x;
        double dy = c1.y - c2.y;
        return (dx * dx) + (dy * dy);
    }

    public File getFile() {
        File file;
        // Kind 2 editor; holds the cache lock so the ownership check and flag write cannot
        // interleave with another thread finishing the entry.
        synchronized ((FileCache) parent) {
            if (((FileCacheEntry) source).currentEditor != this) {
                // A stale editor, whose entry has been handed to another editor or completed, may
                // not obtain a file.
                throw new IllegalStateException();
            }
            if (!((FileCacheEntry) source).writable) {
                ((boolean[]) value)[0] = true;
            }
            // Returns dirty slot 0, not the published file, and creates the cache directory so the
            // caller can open the file directly.
            file = ((FileCacheEntry) source).dirtyFiles[0];
            ((FileCache) parent).directory.mkdirs();
        }
        return file;
    }

    public void commit() throws IOException {
        switch (this.kind) {
            case 2:
                // Kind 2 delegates entirely to FileCache.complete with abort set to false.
                FileCache.complete((FileCache) parent, this, false);
                break;
            default:
                SegmentCache cache = (SegmentCache) parent;
                synchronized (cache) {
                    // Commit is one-shot: a second commit, or a commit after abort, throws.
                    if (done) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // When another editor has taken the entry, the commit is skipped silently, but
                    // this editor is still closed.
                    if (Preconditions2.areEqual(((DiskCacheEntry) source).currentEditor, this)) {
                        cache.complete(this, false);
                    }
                    done = true;
                }
                break;
        }
    }

    /**
     * SegmentCache counterpart of commit that finishes the entry with abort set to true; it shares
     * the same one-shot closing rule.
     */
    public void abort() {
        SegmentCache cache = (SegmentCache) parent;
        synchronized (cache) {
            if (done) {
                throw new IllegalStateException("Check failed.");
            }
            if (!Preconditions2.areEqual(((DiskCacheEntry) source).currentEditor, this)) {
                done = true;
                return;
            }
            cache.complete(this, true);
            done = true;
        }
    }

    /**
     * PathDiskCache editor close, where success chooses between commit and abort; it follows the
     * same rule of throwing when already closed and of completing only while still owning the
     * entry.
     */
    public void finish(boolean success) {
        PathDiskCache cache = (PathDiskCache) parent;
        synchronized (cache) {
            if (done) {
                throw new IllegalStateException("editor is closed");
            }
            if (Preconditions2.areEqual(((DiskCacheEntry2) source).currentEditor, this)) {
                PathDiskCache.complete(cache, this, success);
            }
            done = true;
        }
    }

    /**
     * Not synchronized. It acts only while this editor owns the entry. With discardWrites set, the
     * entry is aborted at once, as abort does.
     */
    public void markDirty() {
        DiskCacheEntry entry = (DiskCacheEntry) source;
        if (Preconditions2.areEqual(entry.currentEditor, this)) {
            SegmentCache cache = (SegmentCache) parent;
            if (cache.discardWrites) {
                cache.complete(this, true);
            } else {
                entry.readable = true;
            }
        }
    }

    /**
     * Shifts the accumulated bits left and appends one grid bit; with i3 = 5 (binary 101) and a
     * set bit the result is 11 (binary 1011). The two coordinates are swapped when done is set, so
     * the same readers can sample the transposed grid.
     */
    public int encodeBit(int i1, int i2, int i3) {
        boolean bit = done ? 
            ((BitGrid) source).get(i2, i1) : 
            ((BitGrid) source).get(i1, i2);
        return bit ? (i3 << 1) | 1 : i3 << 1;
    }

    public CacheFile getEntry(int metadataIndex) {
        PathDiskCache cache = (PathDiskCache) parent;
        synchronized (cache) {
            if (done) {
                throw new IllegalStateException("editor is closed");
            }
            ((boolean[]) value)[metadataIndex] = true;
            
            Object entryMetadata = ((DiskCacheEntry2) source).dirtyFiles.get(metadataIndex);
            CacheFileSystem fileSystem = cache.fileSystem;
            CacheFile cacheFile = (CacheFile) entryMetadata;
            
            // The file is created when missing, so callers always get a path that already exists.
            if (!fileSystem.exists(cacheFile)) {
                UriChecker.check(fileSystem.sink(cacheFile));
            }
            return (CacheFile) entryMetadata;
        }
    }

    // Cross-checks a candidate vertically, horizontally and diagonally, then merges it into a known center or records it
    public boolean recordFinderCandidate(int patternStartOffset, int currentPos, int[] stateCount) {
        // stateCount holds the five run lengths of a horizontal scan ending at currentPos, and
        // totalFinderInfo is their sum, used as the reference size for every later check.
        int totalFinderInfo = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        // The column at the centre of the middle run, where the vertical cross-check is done.
        int centerColumn = (int) computeCenter(stateCount, currentPos);
        // Each run found in the vertical and horizontal checks may be at most the centre run
        // length of the first scan; longer runs end the check early.
        int verticalMaxCount = stateCount[2];
        BitGrid image = (BitGrid) this.source;
        int height = image.height;
        int[] crossCheck = (int[]) this.parent;
        // Reuses the shared buffer, so this method is not reentrant for one instance.
        Arrays.fill(crossCheck, 0);

        int row;
        // Counts the centre run upward from the starting row, then the gap and outer run above it;
        // reaching row 0 before a run is complete rejects the candidate.
        for (row = patternStartOffset; row >= 0 && image.get(centerColumn, row); row--) {
            crossCheck[2]++;
        }
        float horizontalCenter = Float.NaN;
        float verticalCenter = Float.NaN;
        if (row >= 0) {
            for (; row >= 0 && !image.get(centerColumn, row); row--) {
                if (crossCheck[1] > verticalMaxCount) {
                    break;
                }
                crossCheck[1]++;
            }
            if (row >= 0 && crossCheck[1] <= verticalMaxCount) {
                for (; row >= 0 && image.get(centerColumn, row); row--) {
                    if (crossCheck[0] > verticalMaxCount) {
                        break;
                    }
                    crossCheck[0]++;
                }
                if (crossCheck[0] <= verticalMaxCount) {
                    // Continues the centre run downward from the row below the start, so the start
                    // row is counted once.
                    for (row = patternStartOffset + 1; row < height && image.get(centerColumn, row); row++) {
                        crossCheck[2]++;
                    }
                    if (row != height) {
                        for (; row < height && !image.get(centerColumn, row); row++) {
                            if (crossCheck[3] >= verticalMaxCount) {
                                break;
                            }
                            crossCheck[3]++;
                        }
                        if (row != height && crossCheck[3] < verticalMaxCount) {
                            for (; row < height && image.get(centerColumn, row); row++) {
                                if (crossCheck[4] >= verticalMaxCount) {
                                    break;
                                }
                                crossCheck[4]++;
                            }
                            int verticalTotal = crossCheck[0] + crossCheck[1] + crossCheck[2] + crossCheck[3] + crossCheck[4];
                            // The vertical total must be within 40% of the horizontal total: for a
                            // total of 35, the difference times 5 must be under 70, so any
                            // difference up to 13 passes.
                            if (crossCheck[4] < verticalMaxCount
                                    && Math.abs(verticalTotal - totalFinderInfo) * 5 < totalFinderInfo * 2
                                    && isFinderPattern(crossCheck)) {
                                // row is now just past the bottom outer run, giving computeCenter
                                // the end position it needs.
                                verticalCenter = computeCenter(crossCheck, row);
                            }
                        }
                    }
                }
            }
        }

        if (!Float.isNaN(verticalCenter)) {
            int centerRow = (int) verticalCenter;
            // The horizontal recheck runs along the row of the vertical centre instead of the
            // starting row, so it can correct the first column estimate.
            int horizontalMaxCount = stateCount[2];
            int width = image.width;
            Arrays.fill(crossCheck, 0);

            int column;
            for (column = centerColumn; column >= 0 && image.get(column, centerRow); column--) {
                crossCheck[2]++;
            }
            if (column >= 0) {
                for (; column >= 0 && !image.get(column, centerRow); column--) {
                    if (crossCheck[1] > horizontalMaxCount) {
                        break;
                    }
                    crossCheck[1]++;
                }
                if (column >= 0 && crossCheck[1] <= horizontalMaxCount) {
                    for (; column >= 0 && image.get(column, centerRow); column--) {
                        if (crossCheck[0] > horizontalMaxCount) {
                            break;
                        }
                        crossCheck[0]++;
                    }
                    if (crossCheck[0] <= horizontalMaxCount) {
                        for (column = centerColumn + 1; column < width && image.get(column, centerRow); column++) {
                            crossCheck[2]++;
                        }
                        if (column != width) {
                            for (; column < width && !image.get(column, centerRow); column++) {
                                if (crossCheck[3] >= horizontalMaxCount) {
                                    break;
                                }
                                crossCheck[3]++;
                            }
                            if (column != width && crossCheck[3] < horizontalMaxCount) {
                                for (; column < width && image.get(column, centerRow); column++) {
                                    if (crossCheck[4] >= horizontalMaxCount) {
                                        break;
                                    }
                                    crossCheck[4]++;
                                }
                                int horizontalTotal = crossCheck[0] + crossCheck[1] + crossCheck[2] + crossCheck[3] + crossCheck[4];
                                // The limit is stricter than the vertical one: the difference
                                // times 5 must stay under the total, i.e. within 20%, so for 35 a
                                // difference up to 6 passes.
                                if (crossCheck[4] < horizontalMaxCount
                                        && Math.abs(horizontalTotal - totalFinderInfo) * 5 < totalFinderInfo
                                        && isFinderPattern(crossCheck)) {
                                    horizontalCenter = computeCenter(crossCheck, column);
                                }
                            }
                        }
                    }
                }
            }

            if (!Float.isNaN(horizontalCenter)) {
                int centerX = (int) horizontalCenter;
                Arrays.fill(crossCheck, 0);

                // walk up and to the left along the diagonal
                int offset;
                // Walks from the refined centre toward the top-left corner; both coordinates must
                // stay non-negative, and any empty run rejects the candidate.
                for (offset = 0; centerRow >= offset && centerX >= offset
                        && image.get(centerX - offset, centerRow - offset); offset++) {
                    crossCheck[2]++;
                }
                if (crossCheck[2] != 0) {
                    for (; centerRow >= offset && centerX >= offset
                            && !image.get(centerX - offset, centerRow - offset); offset++) {
                        crossCheck[1]++;
                    }
                    if (crossCheck[1] != 0) {
                        for (; centerRow >= offset && centerX >= offset
                                && image.get(centerX - offset, centerRow - offset); offset++) {
                            crossCheck[0]++;
                        }
                        if (crossCheck[0] != 0) {
                            // walk down and to the right along the diagonal
                            int step = 1;
                            // Extends the same diagonal toward the bottom-right; step starts at 1
                            // so the centre pixel is not counted twice.
                            while (centerRow + step < height && centerX + step < width
                                    && image.get(centerX + step, centerRow + step)) {
                                crossCheck[2]++;
                                step++;
                            }
                            while (centerRow + step < height && centerX + step < width
                                    && !image.get(centerX + step, centerRow + step)) {
                                crossCheck[3]++;
                                step++;
                            }
                            if (crossCheck[3] == 0) {
                                return false;
                            }
                            while (centerRow + step < height && centerX + step < width
                                    && image.get(centerX + step, centerRow + step)) {
                                crossCheck[4]++;
                                step++;
                            }
                            if (crossCheck[4] == 0) {
                                return false;
                            }
                            // Empty runs are already rejected above, so in practice this loop only
                            // sums the counts.
                            int diagonalTotal = 0;
                            for (int k = 0; k < 5; k++) {
                                int count = crossCheck[k];
                                if (count == 0) {
                                    return false;
                                }
                                diagonalTotal += count;
                            }
                            if (diagonalTotal < 7) {
                                return false;
                            }
                            float moduleSize = diagonalTotal / 7.0f;
                            // The diagonal tolerance is about 75% of a module, looser than the
                            // half module used by isFinderPattern; for a total of 14 the module is
                            // 2 and each outer run must be within 1.5 of 2.
                            float maxVariance = moduleSize / 1.333f;
                            if (Math.abs(moduleSize - crossCheck[0]) < maxVariance
                                    && Math.abs(moduleSize - crossCheck[1]) < maxVariance
                                    && Math.abs(moduleSize * 3.0f - crossCheck[2]) < 3.0f * maxVariance
                                    && Math.abs(moduleSize - crossCheck[3]) < maxVariance
                                    && Math.abs(moduleSize - crossCheck[4]) < maxVariance) {

                                // The module size comes from the first horizontal total, not from
                                // the cross-checks, and serves both as the merge distance and as
                                // the radius stored for the new centre.
                                float estimatedModuleSize = totalFinderInfo / 7.0f;
                                ArrayList list = (ArrayList) this.value;
                                for (int index = 0; index < list.size(); index++) {
                                    CircleSpec center = (CircleSpec) list.get(index);
                                    // A known centre within one module in both axes, and of a
                                    // similar size, absorbs the candidate instead of adding a
                                    // duplicate.
                                    if (Math.abs(verticalCenter - center.y) <= estimatedModuleSize
                                            && Math.abs(horizontalCenter - center.x) <= estimatedModuleSize) {
                                        float radius = center.radius;
                                        float sizeDifference = Math.abs(estimatedModuleSize - radius);
                                        if (sizeDifference <= 1.0f || sizeDifference <= radius) {
                                            int newCount = center.sides + 1;
                                            float oldWeight = center.sides;
                                            float newWeight = newCount;
                                            // Weighted average using the count of merged
                                            // sightings: centre (10,10), radius 2, count 1 merged
                                            // with (12,10), size 2 gives (11,10), radius 2, count
                                            // 2.
                                            float combinedCenterY = (center.y * oldWeight + verticalCenter) / newWeight;
                                            list.set(index, new CircleSpec((center.x * oldWeight + horizontalCenter) / newWeight,
                                                    combinedCenterY, (oldWeight * radius + estimatedModuleSize) / newWeight, newCount));
                                            return true;
                                        }
                                    }
                                }
                                // A candidate that matches no known centre starts a new entry with
                                // count 1; both branches report true.
                                list.add(new CircleSpec(horizontalCenter, verticalCenter, estimatedModuleSize, 1));
                                return true;
                            }
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reports whether at least three centres were each seen twice or more and their sizes agree
     * closely.
     */
    public boolean isStable() {
        int size = ((ArrayList) this.value).size();
        int confirmedCount = 0;
        float totalRadius = 0.0f;
        
        for (CircleSpec center : (ArrayList<CircleSpec>) this.value) {
            // Only centres merged at least once count toward the confirmed total and radius sum.
            if (center.sides >= 2) {
                confirmedCount++;
                totalRadius += center.radius;
            }
        }
        
        if (confirmedCount < 3) {
            return false;
        }
        
        float avgRadius = totalRadius / size;
        float totalRadiusDeviation = 0.0f;
        for (CircleSpec center : (ArrayList<CircleSpec>) this.value) {
            totalRadiusDeviation += Math.abs(center.radius - avgRadius);
        }
        
        // Passes when the summed deviation is at most 5% of the confirmed radius sum; three
        // confirmed centres of radius 2 give a sum of 6, an average of 2, and a deviation of 0, so
        // they pass.
        return totalRadiusDeviation <= totalRadius * 0.05f;
    }

    /**
     * Kind 5 role; runs its body once per instance and stores the stored or manifest flag in
     * value, which isAutoInitEnabled then reads.
     */
    public synchronized void ensureInitialized() {
        if (done) {
            return;
        }
        value = readAutoInitMetadata();
        if (value == null) {
            // When neither preferences nor manifest metadata set the flag, a dispatcher is
            // registered on the executor source's own executor.
            FeatureDispatcher featureDispatcher = new FeatureDispatcher(16);
            ExecutorRegistry executorRegistry = (ExecutorRegistry) ((ExecutorSource) source);
            executorRegistry.register(executorRegistry.executor, featureDispatcher);
        }
        // Set even when no flag was found, so the lookup and registration are not repeated.
        done = true;
    }

    public DataSink newOutputStream(int metadataIndex) {
        SegmentCache cache = (SegmentCache) parent;
        synchronized (cache) {
            // Writing through a closed editor throws; writing through an editor that no longer
            // owns the entry returns a sink that drops the data.
            if (done) {
                throw new IllegalStateException("Check failed.");
            }
            if (Preconditions2.areEqual(((DiskCacheEntry) source).currentEditor, this)) {
                // The flags array exists only for entries that are not yet writable, matching the
                // SegmentCache constructor.
                if (!((DiskCacheEntry) source).writable) {
                    boolean[] booleanArray = (boolean[]) value;
                    Preconditions2.checkNotNull(booleanArray);
                    booleanArray[metadataIndex] = true;
                }
                File file = (File) ((DiskCacheEntry) source).dirtyFiles.get(metadataIndex);
                StreamSink fileByteSink;
                try {
                    Preconditions2.checkNotNullParameter(file, "file");
                    try {
                        Logger okioLogger = OkioLogger.INSTANCE;
                        // Opens slot metadataIndex's dirty file, truncating it since append is
                        // false.
                        fileByteSink = new StreamSink(new FileOutputStream(file, false), 1, new SinkTimeout());
                    } catch (FileNotFoundException x) {
                        // A missing parent directory is the expected cause of the first failure,
                        // so it is created and the open retried once.
                        file.getParentFile().mkdirs();
                        Logger okioLogger = OkioLogger.INSTANCE;
                        fileByteSink = new StreamSink(new FileOutputStream(file, false), 1, new SinkTimeout());
                    }
                } catch (FileNotFoundException x2) {
                    // If the retry also fails, the caller gets a sink that drops the data instead
                    // of an exception.
                    return new DiscardSink();
                }
                // Wraps the file sink so write failures reach the cache through the completion
                // callback tied to this editor.
                return new CallbackSink(fileByteSink, new CompletionCallback(cache, 1, this));
            } else {
                return new DiscardSink();
            }
        }
    }

    /**
     * The precedence is an explicit preference or manifest value first, then the app's
     * data-collection default, read under its own lock.
     */
    public synchronized boolean isAutoInitEnabled() {
        ensureInitialized();
        Boolean autoInitEnabled = (Boolean) value;
        if (autoInitEnabled != null) {
            return autoInitEnabled.booleanValue();
        }
        
        FirebaseMessaging messaging = (FirebaseMessaging) parent;
        AppInstance app = messaging.firebaseApp;
        app.checkInitialized();
        BooleanHolder2 booleanHolder = (BooleanHolder2) app.dataCollectionProvider.get();
        
        synchronized (booleanHolder) {
            return booleanHolder.enabled;
        }
    }

    /**
     * Returns the app-private preference when the key is present, else the manifest meta-data
     * flag, else null; null means neither source set it.
     */
    public Boolean readAutoInitMetadata() {
        FirebaseMessaging messaging = (FirebaseMessaging) parent;
        AppInstance app = messaging.firebaseApp;
        app.checkInitialized();
        Context context = app.applicationContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Without GET_META_DATA, metaData is null.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null && 
                    applicationInfo.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                    return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                }
                return null;
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public FormatInfo readFormatInfo() {
        try {
            // Cached in parent after the first successful decode, so repeated calls do not reread
            // the grid.
            FormatInfo formatInfo = (FormatInfo) parent;
            if (formatInfo != null) {
                return formatInfo;
            }

            int formatInfoBits2 = 0;
            int formatInfoBits1 = 0;
            // First copy: 15 bits read along row/column 8 near the origin, 6 then 3 then 6 cells,
            // skipping index 6 in both directions.
            for (int j = 0; j < 6; j++) {
                formatInfoBits1 = encodeBit(j, 8, formatInfoBits1);
            }

            formatInfoBits1 = encodeBit(8, 7, encodeBit(8, 8, encodeBit(7, 8, formatInfoBits1)));
            for (int j2 = 5; j2 >= 0; j2--) {
                formatInfoBits1 = encodeBit(8, j2, formatInfoBits1);
            }

            // Second copy: 7 cells at column 8 near the far end of one axis plus 8 cells at row 8
            // near the far end of the other, again 15 bits.
            int dimension = ((BitGrid) source).height;
            int jMin = dimension - 7;
            for (int j3 = dimension - 1; j3 >= jMin; j3--) {
                formatInfoBits2 = encodeBit(8, j3, formatInfoBits2);
            }
            for (int i4 = dimension - 8; i4 < dimension; i4++) {
                formatInfoBits2 = encodeBit(i4, 8, formatInfoBits2);
            }

            FormatInfo decodedFormatInfo = FormatInfo.decode(formatInfoBits1, formatInfoBits2);
            if (decodedFormatInfo == null) {
                // second attempt with both readings XOR-ed by the format mask
                decodedFormatInfo = FormatInfo.decode(formatInfoBits1 ^ 21522, formatInfoBits2 ^ 21522);
            }
            // Stores the result even when null, so a failed decode leaves the cache empty before
            // the exception.
            this.parent = decodedFormatInfo;
            if (decodedFormatInfo == null) {
                throw CancelException.getInstance();
            }
            return decodedFormatInfo;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Needs readFormatInfo to have cached a FormatInfo first; otherwise it does nothing.
     */
    public void applyMaskPattern() {
        if ((FormatInfo) this.parent != null) {
            int dataMask = MaskTable.getMaskPatterns(8)[((FormatInfo) this.parent).maskPattern];
            BitGrid matrix = (BitGrid) source;
            
            int dimension = matrix.height;
            // Uses height for both axes, relying on the square grid the kind-1 constructor
            // enforces; every cell the mask selects is flipped in place.
            for (int y = 0; y < dimension; y++) {
                for (int x = 0; x < dimension; x++) {
                    if (MaskTable.isMasked(dataMask, y, x)) {
                        matrix.flip(x, y);
                    }
                }
            }
        }
    }

    public VersionInfo readVersionInfo() {
        try {
            VersionInfo version = (VersionInfo) value;
            if (version != null) {
                return version;
            }

            int dimension = ((BitGrid) source).height;

            // Derives the version number from the size: 21 gives 1 and 45 gives 7.
            int versionNumber = (dimension - 17) / 4;
            // Versions up to 6 are looked up from the size alone without reading any bits.
            if (versionNumber <= 6) {
                return VersionInfo.getProvisionalVersion(versionNumber);
            }

            int jMin = dimension - 11;
            int i3 = 0;
            int i = 0;

            // Reads an 18-bit block of 6 by 3 cells starting three to one cells in from index
            // dimension - 9.
            for (int k = 5; k >= 0; k--) {
                for (int l = dimension - 9; l >= jMin; l--) {
                    i = encodeBit(l, k, i);
                }
            }

            version = VersionInfo.decodeVersion(i);
            // A decoded version is accepted only if it predicts the actual size, e.g. version 7
            // must give 7 * 4 + 17 = 45.
            if (version != null && version.versionNumber * 4 + 17 == dimension) {
                value = version;
                return version;
            }

            // The same block read with swapped coordinates serves as a second copy when the first
            // fails to decode or to match.
            for (int m = 5; m >= 0; m--) {
                for (int n = dimension - 9; n >= jMin; n--) {
                    i3 = encodeBit(m, n, i3);
                }
            }

            VersionInfo doubleCheckedVersion = VersionInfo.decodeVersion(i3);
            if (doubleCheckedVersion == null || doubleCheckedVersion.versionNumber * 4 + 17 != dimension) {
                throw CancelException.getInstance();
            }
            value = doubleCheckedVersion;
            return doubleCheckedVersion;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Kind 8 role; wraps the command so the serial chain continues, and a rejected submission
     * skips ahead to the next queued task instead of throwing.
     */
    public void runOnExecutor(Runnable command, Executor executor) {
        TaskRunner6 taskRunner = new TaskRunner6(this, 2, command);
        try {
            executor.execute(taskRunner);
        } catch (RejectedExecutionException e) {
            drainQueue();
        }
    }

    public String getStoredString() {
        // The first call reads preferences and caches the result, null included; later calls
        // return the cache without touching preferences.
        if (!done) {
            done = true;
            return (String) (value = ((PreferenceSource) parent)
                .getNoBackupPrefs()
                .getString((String) source, null));
        }
        return (String) value;
    }

    /**
     * While a command is in flight, new ones wait in the queue under the source lock; otherwise
     * this call claims the in-flight flag and runs the command directly.
     */
    public void executeSerially(Runnable command, Executor executor) {
        synchronized (source) {
            if (done) {
                ((ArrayDeque) value).add(new ExecutorTask3(command, executor));
                return;
            }
            done = true;
        }
        // Submitted outside the lock so the executor can run it without holding source.
        runOnExecutor(command, executor);
    }

    /**
     * Writes asynchronously with apply and updates the cached copy; done is left unchanged.
     */
    public void setStoredString(String value) {
        SharedPreferences.Editor edit = ((PreferenceSource) parent)
            .getNoBackupPrefs()
            .edit();
        edit.putString((String) source, value);
        edit.apply();
        this.value = value;
    }

    /**
     * Starts the next queued task or, when the queue is empty, clears the in-flight flag so the
     * next executeSerially runs immediately.
     */
    public void drainQueue() {
        ExecutorTask3 executorTask;
        synchronized (source) {
            if (((ArrayDeque) value).isEmpty()) {
                done = false;
                return;
            }
            executorTask = (ExecutorTask3) ((ArrayDeque) value).remove();
        }
        runOnExecutor(executorTask.runnable, executorTask.executor);
    }

    /**
     * Uses generic erasure to throw any Throwable without declaring it, letting the grid readers
     * pass CancelException through unchecked.
     */
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static final ScoreComparator SHARED = new ScoreComparator();
}
