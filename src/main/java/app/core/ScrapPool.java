package app.core;

/** The recycled views of one view type (PoolRegistry keeps one per view type). */
public final class ScrapPool {
}
