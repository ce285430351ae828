package app.core;

/** TaskLoop: written from what its callers use. */
public interface TaskLoop {
}
