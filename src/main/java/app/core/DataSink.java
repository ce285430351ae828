package app.core;

/** DataSink: written from what its callers use. */
public interface DataSink {
}
