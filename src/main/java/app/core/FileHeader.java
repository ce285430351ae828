/*
 * Reads and writes a fixed 24-byte binary header through Data streams: two ints (major, minor)
 * followed by two longs (createdAt, updatedAt), in big-endian order. Headers compare and hash by
 * these four values. readFrom and writeTo must keep the same field order for a header to survive a
 * round trip.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {

    public final int major;
    public final int minor;
    public final long createdAt;
    public final long updatedAt;

    public static FileHeader readFrom(File src) throws IOException {
        try (
                DataInputStream in = new DataInputStream (new FileInputStream (src));
        ) {
            // A file shorter than 24 bytes throws EOFException, and any bytes after the header are
            // ignored.
            final int major = in.readInt ();
            final int minor = in.readInt ();
            final long createdAt = in.readLong ();
            final long updatedAt = in.readLong ();
            return new FileHeader (major, minor, createdAt, updatedAt);
        }
    }

    public FileHeader(int major, int minor, long createdAt, long updatedAt) {
        this.major = major;
        this.minor = minor;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final void writeTo(File dst) throws IOException {
        // Any existing file is deleted first and the result of delete is ignored. FileOutputStream
        // then creates the file again.
        dst.delete ();
        try (
                DataOutputStream out = new DataOutputStream (new FileOutputStream (dst))
        ) {
            out.writeInt (this.major);
            out.writeInt (this.minor);
            out.writeLong (this.createdAt);
            out.writeLong (this.updatedAt);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null) return false;

        if (!(obj instanceof FileHeader)) return false;

        FileHeader other = (FileHeader) obj;

        return this.minor == other.minor
                && this.createdAt == other.createdAt
                && this.major == other.major
                && this.updatedAt == other.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers always hash alike.
        return Objects.hash(minor, createdAt, major, updatedAt);
    }

}
