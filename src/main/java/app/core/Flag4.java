package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/** Flag4: written from what its callers use. */
public class Flag4 {
    public Flag4(Object a0, Object a1, Object a2, Object a3) {}
    protected Flag4() {}
    public static final AtomicInteger counter = new AtomicInteger();
    public static Object lock;
    public static Object LOCK;
    public Object get() { return null; }
    public Object getValue() { return null; }
    public Object read() { return null; }
}
