package app.core;

/** SourceData: written from what its callers use. */
public interface SourceData {
}
