/*
 * Contract for a source that collects items per frame, reports readiness, and closes.
 */
package app.core;

import java.util.ArrayList;

public interface AsyncSource {
    ArrayList collectItems(FrameData frameData) throws ProcessException;

    void close();

    boolean isReady() throws ProcessException;
}
