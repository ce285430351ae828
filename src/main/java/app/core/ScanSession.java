package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A barcode scanner's session: how many users still hold it (pending), whether it runs, its cached results, the
 * event logger and context for its close event, and whether it uses the thick model. finished is set once the
 * last session has closed.
 */
public class ScanSession {
    public static boolean finished;
    public final AtomicInteger pending = new AtomicInteger();
    public java.util.List cache;
    public EventLogger stats;
    public boolean thick;
    public Object context;
    public final AtomicBoolean running = new AtomicBoolean();
}
