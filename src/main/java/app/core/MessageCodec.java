package app.core;

import java.io.IOException;

/**
 * The schema of a message type: writes a message's fields through a writer.
 */
public interface MessageCodec {
    void writeTo(ProtoMessage2 message, ProtoWriter writer) throws IOException;
}
