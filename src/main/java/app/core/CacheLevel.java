/*
 * Four cache levels whose ordinals follow the declared order, memory cache first.
 */
package app.core;

public enum CacheLevel {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK;
}
