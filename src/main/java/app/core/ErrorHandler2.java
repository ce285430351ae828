package app.core;

import java.io.IOException;
import java.util.Map;

/** ErrorHandler2: written from what its callers use. */
public interface ErrorHandler2 {
    default void handleError(String a0, int a1, IOException a2, Object a3, Map a4) {}
}
