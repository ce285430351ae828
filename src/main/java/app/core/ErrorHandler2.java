package app.core;

import java.io.IOException;
import java.util.Map;

/** Receives the outcome of a network fetch: the name it was for, the status, the failure, the body and the headers. */
public interface ErrorHandler2 {
    void handleError(String name, int status, IOException exception, byte[] body, Map headers);
}
