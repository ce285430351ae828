package app.core;

import java.util.List;

/** A protocol-buffer repeated field: a list that can be frozen and copied with more room. */
public interface ProtoList extends List {

    void makeImmutable();

    ProtoList mutableCopyWithCapacity(int capacity);
}
