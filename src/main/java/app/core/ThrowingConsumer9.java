package app.core;

public interface ThrowingConsumer9 {
    /**
     * Callback on one closed image frame.
     */
    void accept(ForwardingImageFrame forwardingImageFrame);
}
