/*
 * Wraps another file system and passes each operation to it, with a few changes. list returns a
 * sorted copy, metadataOrNull rebuilds metadata that has a symlink target, and sink creates
 * missing parent directories before opening the file. The delegate is the only state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ForwardingFileSystem extends AbstractFileSystem {
    public final FileSystem delegate;

    public ForwardingFileSystem(FileSystem delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // app.core.AbstractFileSystem
    public final Source source(CacheFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return this.delegate.source(file);
    }

    @Override // app.core.AbstractFileSystem
    public final void delete(CacheFile path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.delegate.delete(path);
    }

    @Override // app.core.AbstractFileSystem
    public final List list(CacheFile dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        // The entries are copied into a new list, so the delegate's iterable is never sorted in
        // place.
        Iterable entries = this.delegate.list(dir);
        ArrayList result = new ArrayList();
        for (CacheFile path : (Iterable<CacheFile>) entries) {
            Intrinsics.checkNotNullParameter(path, "path");
            result.add(path);
        }
        // Sorting uses the natural order of CacheFile, which gives callers a stable order. Lists
        // with zero or one entry are returned without sorting.
        if (result.size() > 1) {
            Collections.sort(result);
        }
        return result;
    }

    @Override // app.core.AbstractFileSystem
    public final FileMetadata metadataOrNull(CacheFile path) {
        Intrinsics.checkNotNullParameter(path, "path");
        FileMetadata metadata = this.delegate.metadataOrNull(path);
        if (metadata == null) {
            return null;
        }
        CacheFile symlinkTarget = (CacheFile) metadata.symlinkTarget;
        // Metadata with no symlink target is returned as is. Otherwise a new FileMetadata is built
        // from the same field values.
        if (symlinkTarget == null) {
            return metadata;
        }
        boolean isRegularFile = metadata.isRegularFile;
        boolean isDirectory = metadata.isDirectory;
        Long size = (Long) metadata.size;
        Long createdAtMillis = (Long) metadata.createdAtMillis;
        Long lastModifiedAtMillis = (Long) metadata.lastModifiedAtMillis;
        Long lastAccessedAtMillis = (Long) metadata.lastAccessedAtMillis;
        Map extras = (Map) metadata.extras;
        // extras must not be null here, or checkNotNullParameter throws before the copy is built.
        Intrinsics.checkNotNullParameter(extras, "extras");
        return new FileMetadata(isRegularFile, isDirectory, symlinkTarget, size, createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis, extras);
    }

    @Override // app.core.AbstractFileSystem
    public final RefCountedFile openReadOnly(CacheFile file) {
        return this.delegate.openReadOnly(file);
    }

    @Override // app.core.AbstractFileSystem
    public final ByteSink sink(CacheFile file) {
        try {
            // A null parent means the file sits at the top of the tree, so there is nothing to
            // create.
            CacheFile parent = file.parent();
            if (parent != null) {
                // Create the missing parent directories, outermost first.
                ListDeque missingDirs = new ListDeque();
                // Climbs until it reaches an existing ancestor. For example, writing a/b/c/f when
                // only a exists yields [a/b, a/b/c].
                for (; parent != null && !exists(parent); parent = parent.parent()) {
                    missingDirs.addFirst(parent);
                }
                for (CacheFile dir : (Iterable<CacheFile>) missingDirs) {
                    Intrinsics.checkNotNullParameter(dir, "dir");
                    FileSystem fileSystem = this.delegate;
                    // A false result from mkdir is accepted when the path now exists as a
                    // directory, for example because it was created at the same moment elsewhere.
                    // Any other case raises IOException.
                    if (!dir.toFile().mkdir()) {
                        FileMetadata metadata = fileSystem.metadataOrNull(dir);
                        if (metadata == null || !metadata.isDirectory) {
                            throw new IOException("failed to create directory: " + dir);
                        }
                    }
                }
            }
            return this.delegate.sink(file);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void atomicMove(CacheFile source, CacheFile target) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(target, "target");
        this.delegate.atomicMove(source, target);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The text is the simple class name followed by the delegate in parentheses.
        stringBuilder.append(Reflection.factory.getOrCreateKotlinClass(ForwardingFileSystem.class).getSimpleName());
        stringBuilder.append("(");
        stringBuilder.append((Object) this.delegate);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets any
        // throwable pass. The RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
