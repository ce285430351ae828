package app.core;

import java.util.concurrent.Executor;

/** DisplayLabel: written from what its callers use. */
public class DisplayLabel {
    public static Object defaultLabel;
    public static Executor DEFAULT;
}
