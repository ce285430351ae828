package app.core;

/** ExecutorSource: written from what its callers use. */
public class ExecutorSource {
}
