package app.core;

import java.util.List;

/** A list that can hand out a copy of itself with room for at least the given number of elements. */
public interface ProtoListMarker extends List {
    ProtoListMarker slice(int capacity);
}
