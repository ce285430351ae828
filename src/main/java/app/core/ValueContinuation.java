/*
 * Continuation that records the value it is resumed with, then re-enters CameraCapture.capture,
 * passing its owner and itself.
 */
package app.core;

public final class ValueContinuation extends ContinuationBase {
    public ValueContinuation(CameraCapture cameraCapture, ContinuationBase continuation) {
        super(continuation);
        this.owner = cameraCapture;
    }

    public int flags;
    public final CameraCapture owner;
    public Object value;
    public Holder frame;
    public CameraCapture next;

    @Override
    public final Object resume(Object obj) {
        this.value = obj;
        // Sets the sign bit of flags and leaves the other bits unchanged before the re-entry.
        this.flags |= Integer.MIN_VALUE;
        return CameraCapture.capture(this.owner, null, this);
    }
}
