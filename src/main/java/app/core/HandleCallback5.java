package app.core;

/** Progress of a running job, then its end. */
public interface HandleCallback5 extends ProgressListener {
}
