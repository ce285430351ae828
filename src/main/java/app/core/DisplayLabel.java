package app.core;

import java.util.concurrent.Executor;
import java.util.List;

/** DisplayLabel: written from what its callers use. */
public class DisplayLabel {
    public static Object defaultLabel;
    public static Executor DEFAULT;
    public List getGroups() { return null; }
}
