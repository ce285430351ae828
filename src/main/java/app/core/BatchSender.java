package app.core;

/** BatchSender: written from what its callers use. */
public class BatchSender {
    public void send(EncodedPayload a0) {}
}
