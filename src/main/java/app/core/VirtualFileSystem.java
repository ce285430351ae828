package app.core;

import java.util.List;

/**
 * A file system that files are listed, examined and deleted through (FileTreeUtils empties
 * directories with it).
 */
public abstract class VirtualFileSystem {

    /** The entries of a directory. */
    public abstract List listFiles(CacheFile dir);

    /** What the file is (directory or not, size, times). */
    public abstract okio.FileMetadata getAttributes(CacheFile file);

    public abstract void delete(CacheFile file);
}
