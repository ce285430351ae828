package app.core;

/** Describes a singular extension field. */
public interface SingularDescriptor extends EntryValue {
}
