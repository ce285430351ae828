package app.core;

import java.util.AbstractList;

/** A read-only list reached by index; kind tells the lists built on it apart. */
public abstract class AbstractIndexedList2 extends AbstractList {
    public final int kind;

    public AbstractIndexedList2(int kind) {
        this.kind = kind;
    }
}
