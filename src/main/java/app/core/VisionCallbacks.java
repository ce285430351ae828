package app.core;

/** VisionCallbacks: written from what its callers use. */
public class VisionCallbacks {
    public VisionCallbacks(Object a0, Object a1) {}
    protected VisionCallbacks() {}
}
