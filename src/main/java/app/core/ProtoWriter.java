package app.core;

/**
 * Where a message schema writes a message's fields: the writer a CodedOutput hands to the schema
 * of each nested message (its serializer).
 */
public interface ProtoWriter {
}
