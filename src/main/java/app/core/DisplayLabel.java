package app.core;

import java.util.concurrent.*;

/** DisplayLabel: written from what its callers use. */
public class DisplayLabel {
    public static Object defaultLabel;
    public static Executor DEFAULT;
}
