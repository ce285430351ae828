package app.core;

import java.io.IOException;

/** Thrown when a message parse finds malformed input; holds the part of the message read so far. */
public class InvalidProtocolException extends IOException {

    /** The message as far as it was parsed, set by the parser that failed. */
    public Object unfinishedMessage;

    public InvalidProtocolException(String message) {
        super(message);
    }
}
