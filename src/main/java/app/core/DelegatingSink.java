package app.core;

/**
 * Forwards inset values to DeviceProbe along with this sink's inherited type.
 */
public class DelegatingSink extends BaseSink {

    public DelegatingSink() {
    }

    public DelegatingSink(InsetsAnimationCallback callback) {
        super(callback);
    }

    @Override
    public void applyInsets(int type, InsetValues insets) {
        // this.type is the inherited field. The parameter type, which shadows it, is turned into a
        // mask first.
        DeviceProbe.publish(this.type, InsetsTypes.toMask(type), insets.getValue());
    }
}
