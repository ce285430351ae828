package app.core;

import java.io.IOException;

/** Thrown when protocol-buffer input is malformed or truncated; holds the message read so far. */
public class InvalidProtocolBufferException extends IOException {

    /** The message as far as it was parsed, set by the parser that failed. */
    public Object unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException malformedInput() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field."
                + "  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }
}
