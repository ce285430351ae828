package app.core;

/**
 * What a string-table record does to its strings before use: nothing, turn an internal name
 * (a/b/C) into a class id, or turn a type descriptor (La/b/C;) into one. number is the wire value.
 */
public enum Kind {
    NONE(0),
    INTERNAL_TO_CLASS_ID(1),
    DESC_TO_CLASS_ID(2);

    public final int number;

    Kind(int number) {
        this.number = number;
    }
}
