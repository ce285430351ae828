package app.core;

import java.util.AbstractList;

/** A list that can be frozen: changes after isMutable is cleared throw (protobuf's AbstractProtobufList). */
public abstract class AbstractList3 extends AbstractList implements ProtoList {

    public boolean isMutable = true;

    public final void makeImmutable() {
        isMutable = false;
    }

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
