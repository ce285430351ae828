package app.core;

/** Describes a bytes-typed extension field. */
public interface BytesDescriptor extends EntryValue {
}
