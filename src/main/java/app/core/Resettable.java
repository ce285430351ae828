package app.core;

/** Something that can be reset to its initial state. */
public interface Resettable {

    void reset(Object reason);
}
