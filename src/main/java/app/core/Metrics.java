/*
 * Mutable holder of timing and byte-count values for one call; every field starts at zero.
 */
package app.core;

public final class Metrics {

    public long duration,
            dnsTime,
            connectionTime,
            receivedResponseLatency,
            responseDuration,
            callDuration,
            bytesReceived;

}
