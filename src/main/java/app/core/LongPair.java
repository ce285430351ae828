/*
 * An immutable, serializable pair of two long values, read through _1 and _2.
 */
package app.core;

import java.io.Serializable;

public final class LongPair implements Serializable {

    public final long _1;
    public final long _2;

    public LongPair(long first, long second) {
        this._1 = first;
        this._2 = second;
    }
}
