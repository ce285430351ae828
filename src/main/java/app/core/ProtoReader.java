package app.core;

/** Reads protocol-buffer fields for a message schema. */
public interface ProtoReader {
}
