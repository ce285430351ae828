package app.core;

import java.io.IOException;

/** CodedOutput ran out of room in its buffer (protobuf-lite's CodedOutputStream.OutOfSpaceException). */
public final class WriteSpaceException extends IOException {
    public WriteSpaceException(Throwable cause) {
        super("No room left in the coded output's buffer.", cause);
    }
}
