package app.core;

/** The subscription of a stream that is already over: requests and cancellation do nothing. */
public enum EmptySubscription implements RequestControl {
    INSTANCE;

    @Override
    public void request(long demand) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }
}
