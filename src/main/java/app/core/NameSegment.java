package app.core;

/** NameSegment: written from what its callers use. */
public interface NameSegment {
}
