package app.core;

import java.util.*;
import java.io.*;

/** ErrorHandler2: written from what its callers use. */
public interface ErrorHandler2 {
    default void handleError(String a0, int a1, IOException a2, byte[] a3, Map a4) {}
}
