/*
 * Holds a RecordType and a CacheResponse together in two final fields set once by the constructor.
 */
package app.core;

import coil.network.CacheResponse;

public final class ResultPair {
    public final RecordType first;
    public final CacheResponse second;

    public ResultPair(RecordType firstType, CacheResponse secondType) {
        this.first = firstType;
        this.second = secondType;
    }
}
