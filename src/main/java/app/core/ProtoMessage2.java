package app.core;

import java.io.IOException;

/** A lite protocol-buffer message that writes its own fields to a coded output. */
public interface ProtoMessage2 extends ProtoMessage {

    void writeTo(CodedOutput output) throws IOException;

    /** The size of this message's fields as the given schema writes them. */
    int getSerializedSize(MessageCodec schema);
}
