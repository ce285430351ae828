package app.core;

import java.io.IOException;

/**
 * Where the protobuf copies' CodedOutput puts raw bytes (protobuf-lite's ByteOutput). Moved here from BitmapLoader2,
 * whose other members are the app's response and image helpers.
 */
public abstract class ByteOutput {
    public abstract void writeBytes(byte[] bytes, int offset, int length) throws IOException;
}
