package app.core;

/** Scheduler: written from what its callers use. */
public class Scheduler {
    public TokenStorage owner;
}
