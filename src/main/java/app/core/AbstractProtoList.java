package app.core;

import java.util.AbstractList;

/** A list that can be frozen: once made immutable, changes throw (protobuf's AbstractProtobufList). */
public abstract class AbstractProtoList extends AbstractList {

    public boolean mutable = true;

    public final void makeImmutable() {
        mutable = false;
    }
}
