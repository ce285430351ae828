package app.core;

public interface ThrowingConsumer9 {
    /**
     * Callback on one proxy that may throw any checked exception.
     */
    void accept(ForwardingImageProxy forwardingImageProxy) throws Exception;
}
